package com.lanritor.baixingguanjia;

/**
 * The backend stand-in (stubs/server) for the tests: started once, in-process, on a free port,
 * before the app reads its address; reset to its seed before each test.
 */
public final class Backend {

    private static server.Backend backend;

    private Backend() {
    }

    public static synchronized server.Backend fresh() {
        if (backend == null) {
            backend = server.Backend.start(0);
            System.setProperty("bxgj.requesturl", backend.url());
        } else {
            backend.reset();
        }
        return backend;
    }
}
