/*
 * Samples heap use once a minute on the thread that runs it, logs it at debug level and keeps the
 * last sample for getters called from other threads; it stops once that thread is interrupted.
 */
package cl.cgs.rmes.utilities.memory;

import org.apache.log4j.Logger;

/**
 * Hilo que mide la memoria de la maquina virtual cada cierto tiempo y la deja en el log.
 */
public class MemoryMonitorRunnable implements Runnable {

    private static final Logger logger = Logger.getLogger(MemoryMonitorRunnable.class);
    private static final long PERIOD_MILLIS = 60000L;
    private static final long MB = 1024L * 1024L;

    /**
     * Volatile so that other threads see the latest sample; both values read 0 before the first
     * pass.
     */
    private volatile long usedMemory;
    private volatile long maxMemory;

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            Runtime runtime = Runtime.getRuntime();
            usedMemory = runtime.totalMemory() - runtime.freeMemory();
            maxMemory = runtime.maxMemory();
            logger.debug("Memoria usada: " + usedMemory / MB + " MB de " + maxMemory / MB + " MB");
            try {
                Thread.sleep(PERIOD_MILLIS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared, so the loop condition ends the
                // run.
                Thread.currentThread().interrupt();
            }
        }
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public long getMaxMemory() {
        return maxMemory;
    }
}
