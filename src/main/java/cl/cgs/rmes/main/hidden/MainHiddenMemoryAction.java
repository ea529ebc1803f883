/*
 * Swing action that measures the heap in use before and after asking the JVM for a garbage
 * collection. It prints the max, total, used and free figures in megabytes to standard output and
 * also shows them in an info dialog. Its display name comes from Keys.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Frees the memory no longer in use and shows the heap figures before and after, in MB.
 */
public class MainHiddenMemoryAction extends AbstractAction {

    /**
     * Bytes in one megabyte (2^20). Integer division truncates, so 1.9 MB is shown as 1.
     */
    private static final long MB = 0x100000;

    private final Window window;
    private final MainSystem context;

    public MainHiddenMemoryAction(Window window, MainSystem context) {
        this.window = window;
        this.context = context;
    }

    public void actionPerformed(ActionEvent e) {
        Runtime rt = Runtime.getRuntime();
        // Used memory is the allocated heap minus its free part; for example, a total of 256 MB
        // with 100 MB free gives 156.
        long usedBefore = (rt.totalMemory() - rt.freeMemory()) / MB;
        // System.gc only requests a collection, so the figure after it may equal the one before.
        System.gc();
        long usedAfter = (rt.totalMemory() - rt.freeMemory()) / MB;
        String msg = "Max Memory: " + (rt.maxMemory() / MB) + "\n"
                + "Total Memory: " + (rt.totalMemory() / MB) + "\n"
                + "Used Memory: " + usedBefore + " -> " + usedAfter + "\n"
                + "Free Memory: " + (rt.freeMemory() / MB);
        System.out.println(msg);
        Utilities.showInfo(window, msg);
    }

    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
            return Keys.get("Memoria");
        }
        return super.getValue(key);
    }
}
