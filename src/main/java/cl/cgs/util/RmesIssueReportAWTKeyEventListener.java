/*
 * Collects on-screen issue reports. As an AWT event listener it reacts to Ctrl+Shift+Space: it
 * finds the deepest component under the mouse and asks for an observation in a dialog that shows
 * the component's container chain. Accepted reports are printed and added to a list shared with
 * run, which writes them all to temp/reporte_de_ocurrencias.txt.
 */
package cl.cgs.util;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class RmesIssueReportAWTKeyEventListener implements AWTEventListener, Runnable {

    /**
     * Once this many reports are kept, every key event is ignored and no longer consumed.
     */
    private static final int LIMIT = 1000;

    private List<Path> list = new ArrayList<>();

    @Override
    public void eventDispatched(AWTEvent e) {
        if (!(e instanceof KeyEvent)) {
            return;
        }
        if (list.size() == LIMIT) {
            return;
        }

        KeyEvent ke = (KeyEvent) e;
        // Only the release of the combination triggers, so one key press opens one dialog; the
        // press event itself is not consumed.
        if (ke.getKeyCode() == KeyEvent.VK_SPACE
                && ke.isControlDown()
                && ke.isShiftDown()
                && ke.getID() == KeyEvent.KEY_RELEASED) {

            Component c = findComponentUnderMouse();
            if (c != null) {
                Path path = new Path();
                path.add(c);
                // Climbs to the top-level container; since Path.add inserts at the front, the
                // chain ends up root first and the component last.
                Container parent = c.getParent();
                while (parent != null) {
                    path.add(parent);
                    parent = parent.getParent();
                }
                PathPanel msg = new PathPanel(path);
                int response = JOptionPane.showConfirmDialog(null, msg, "Reporte de Ocurrencia", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
                if (response == JOptionPane.YES_OPTION) {
                    path.setObservation(msg.getText().getText());
                    list.add(path);

                    path.print();
                }
            }

            // The release is consumed even when no component was found or the report was declined.
            ke.consume();
        }
    }

    @Override
    public void run() {
        if (list.isEmpty()) {
            return;
        }
        // Resolved against the working directory.
        File dir = new File("temp");
        if (!dir.exists()) {
            dir.mkdir();
        }

        FileWriter writer = null;
        try {
            // Without append mode each run replaces the file, so it holds only the reports in the
            // current list.
            writer = new FileWriter(new File(dir, "reporte_de_ocurrencias.txt"));
            for (Path path : list) {
                writer.write(path.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static class Path {

        private List<Component> list = new ArrayList<>();
        private String observation = "";

        public Path() {
        }

        public void add(Component c) {
            // Adding a button, then its panel, then the frame gives [frame, panel, button].
            list.add(0, c);
        }

        public List<Component> getList() {
            return list;
        }

        public void print() {
            System.out.println(this.toString());
        }

        public String getObservation() {
            return observation;
        }

        public void setObservation(String observation) {
            this.observation = observation;
        }

        public String getPathStr() {
            StringBuilder sb = new StringBuilder();
            String indent = "";
            for (Object o : list) {
                // Class.toString yields text like "class javax.swing.JButton"; each level is
                // indented two more spaces than its parent.
                sb.append(indent).append(o.getClass()).append("\n");
                indent += "  ";
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("'").append(getObservation()).append("'\n");
            sb.append("---------------------------").append("\n");
            sb.append(getPathStr());

            return sb.toString();
        }

    }

    private static class PathPanel extends JPanel {

        private JTextField text;

        public PathPanel(Path path) {
            setLayout(new BorderLayout());
            add(new JPanel(new FlowLayout(FlowLayout.LEFT)) {
                {
                    add(new JLabel("Observacion"));
                    // Assigned inside the anonymous panel's initializer, so getText returns this
                    // field once the constructor finishes.
                    add(text = new JTextField(30));
                }
            }, BorderLayout.NORTH);

            add(new JPanel() {

                {
                    String str = path.getPathStr();
                    add(new JScrollPane(new JTextArea(str)));
                }
            }, BorderLayout.CENTER);
        }

        public JTextField getText() {
            return text;
        }

    }

    /**
     * Returns null when no window contains the mouse or no pointer location is available.
     */
    public static Component findComponentUnderMouse() {
        Window window = findWindow();
        if (window == null) {
            return null;
        } else {
            Point location = MouseInfo.getPointerInfo().getLocation();
            if (location == null) {
                return null;
            } else {
                // Converts the screen point in place to the window's coordinates, which
                // getDeepestComponentAt expects.
                SwingUtilities.convertPointFromScreen(location, window);
                return SwingUtilities.getDeepestComponentAt(window, location.x, location.y);
            }
        }
    }

    private static Window findWindow() {
        for (Window window : Window.getWindows()) {
            // The true argument counts the mouse over child components too; with overlapping
            // windows the first one in Window.getWindows order is returned.
            if (window.getMousePosition(true) != null) {
                return window;
            }
        }
        return null;
    }

}
