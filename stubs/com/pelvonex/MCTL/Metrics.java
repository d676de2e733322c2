// MCStats metrics client stand-in: it sends nothing.
package com.pelvonex.MCTL;

import java.io.IOException;

public class Metrics {
	public Metrics(MCTL plugin) throws IOException {
	}

	public void start() {
	}
}
