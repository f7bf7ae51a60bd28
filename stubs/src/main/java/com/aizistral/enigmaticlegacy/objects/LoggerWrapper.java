// Stand-in for Enigmatic Legacy's LoggerWrapper: named log4j logger.
package com.aizistral.enigmaticlegacy.objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggerWrapper {
    private final Logger logger;

    public LoggerWrapper(String name) {
        this.logger = LogManager.getLogger(name);
    }

    public void info(String msg) { logger.info(msg); }
}
