package cl.cgs.rmes.main;

import cl.cgs.rmes.ide.main.settings.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Console of the application: keeps the last texts written to the standard output, the error
 * output and the log, and announces each new one on its event bus.
 */
public class MainOutput {

    /**
     * Older texts are dropped beyond this count, so a long session does not fill the memory.
     */
    static final int MAX_LINES = 5000;

    private final LinkedList<String> lines = new LinkedList<String>();
    private final EventBus eventBus = new EventBus();

    public void addLine(String line) {
        synchronized (lines) {
            // Adding and trimming share one lock, so at most MAX_LINES texts are kept. One removal
            // per add suffices because each add grows the list by one.
            lines.add(line);
            if (lines.size() > MAX_LINES) {
                lines.removeFirst();
            }
        }
        // Posted outside the lock, so slow handlers do not block writers.
        eventBus.post(new MainOutputAddLineEvent(line));
    }

    /**
     * A copy of the texts kept, oldest first.
     */
    public List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<String>(lines);
        }
    }

    /**
     * No event is posted, so open views are not told of the clearing.
     */
    public void clear() {
        synchronized (lines) {
            lines.clear();
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
