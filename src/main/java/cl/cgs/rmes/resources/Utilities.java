package cl.cgs.rmes.resources;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.DisplayData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Shared helpers of the application: translated texts, message dialogs, window sizes, background
 * tasks with a progress dialog, files, JSON and subsystem trees, and the client the installation
 * runs for.
 */
public class Utilities {

    private static final Logger logger = Logger.getLogger(Utilities.class.getName());

    /**
     * Folder of the text bundles; the file name comes from the configured language.
     */
    private static final String BUNDLE_DIR = "bundle/";
    /**
     * Used when the configured language cannot be read. It names the file bundle/espanol.
     */
    private static final String DEFAULT_BUNDLE = "espanol";
    private static final double NEAR_ZERO = 1e-9;
    /**
     * One hour in milliseconds: 3,600,000.
     */
    private static final long HOUR = 3600L * 1000L;

    private static ResourceBundle bundle;
    /**
     * Set once the load has been attempted. A failed load leaves bundle null and is not retried,
     * so every later lookup falls back to the key.
     */
    private static boolean bundleLoaded = false;

    private Utilities() {
    }

    // ------------------------------------------------------------------ texts

    /**
     * Translated text of the key. A key missing from the bundle gives the key itself with its
     * underscores as spaces, e.g. "Guardar_cambios" gives "Guardar cambios".
     */
    public static String getString(String key) {
        String text = lookup(key);
        // A null key makes lookup return null, and key.replace then throws NullPointerException.
        return (text != null) ? text : key.replace('_', ' ');
    }

    /**
     * Like getString, but a missing key is returned exactly as given.
     */
    public static String getStringForce(String key) {
        String text = lookup(key);
        // A null key is returned as null.
        return (text != null) ? text : key;
    }

    /**
     * synchronized so concurrent first calls load the bundle only once.
     */
    private static synchronized String lookup(String key) {
        if (!bundleLoaded) {
            // Set before loading so that a load ending in null is not attempted again on every
            // call.
            bundleLoaded = true;
            bundle = loadBundle();
        }
        if (bundle == null || key == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return null;
        }
    }

    private static ResourceBundle loadBundle() {
        String name = DEFAULT_BUNDLE;
        try {
            // Any RuntimeException from the configuration, such as a missing language, keeps the
            // default name.
            name = Configuration.getInstance().getLanguage().getFilename();
        } catch (RuntimeException ex) {
            logger.warn("Idioma no disponible, se usa " + DEFAULT_BUNDLE, ex);
        }
        try {
            // The base name is a classpath path, e.g. "bundle/espanol" for
            // bundle/espanol.properties, resolved for the default locale.
            return ResourceBundle.getBundle(BUNDLE_DIR + name);
        } catch (MissingResourceException ex) {
            logger.warn("Bundle no encontrado: " + BUNDLE_DIR + name + ".properties");
            return null;
        }
    }

    public static String getLineSeparator() {
        return System.getProperty("line.separator");
    }

    /**
     * Empty text when the property is not set.
     */
    public static String getSystemProperty(String key) {
        String value = System.getProperty(key);
        return (value != null) ? value : "";
    }

    public static boolean stringContainsText(String str, String text, boolean caseSensitive) {
        if (str == null || text == null) {
            return false;
        }
        if (caseSensitive) {
            return str.contains(text);
        }
        // toLowerCase uses the default locale, so case-insensitive matches can differ between
        // locales.
        return str.toLowerCase().contains(text.toLowerCase());
    }

    /**
     * Splits a line on the separator (a regular expression); empty fields are kept.
     */
    public static String[] getFieldValues(String line, String separator) {
        // Limit -1 keeps trailing empty fields: "a;;b;" split on ";" gives ["a", "", "b", ""]. A
        // separator such as "|" or "." is read as a regular expression.
        return line.split(separator, -1);
    }

    public static String[] getFieldValues(String line, char separator) {
        // Pattern.quote makes the char match literally, so '|' or '.' split on that character
        // itself.
        return getFieldValues(line, Pattern.quote(String.valueOf(separator)));
    }

    /**
     * The elements of the second set that are not in the first one: leftFilter(TPOS types, TDISP
     * types) gives the types that take time from availability (MC, MP, ...), never a type of the
     * denominator.
     */
    public static Set<String> leftFilter(Set<String> left, Set<String> right) {
        // The copy keeps the order of right and leaves both arguments unchanged. Example: left {A,
        // B}, right {A, B, C} gives {C}.
        Set<String> result = new LinkedHashSet<String>(right);
        result.removeAll(left);
        return result;
    }

    /**
     * The first name base+n (n = 1, 2, ...) that is not among the given names.
     */
    public static String getDefaultName(String base, Collection<String> names) {
        // A null collection counts as empty and gives base+"1". Example: base "Planta" with names
        // {Planta1, Planta2} gives "Planta3".
        Set<String> used = (names != null) ? new HashSet<String>(names) : new HashSet<String>();
        int n = 1;
        while (used.contains(base + n)) {
            n++;
        }
        return base + n;
    }

    /**
     * Same as getDefaultName, comparing the names the getter gives for the objects.
     */
    public static <T> String getDefaultName(String base, Collection<T> objects, StringGetter<T> getter) {
        List<String> names = new ArrayList<String>();
        if (objects != null) {
            for (T obj : objects) {
                // Every object, null included, is passed to the getter.
                names.add(getter.getString(obj));
            }
        }
        return getDefaultName(base, names);
    }

    /**
     * A free nickname in the workspace's chain from a pattern such as "Lineal_%d" or "Lineal_".
     */
    public static String getDefaultNicknameForSubsystem(String pattern, Workspace ws) {
        Set<String> nicks = new HashSet<String>();
        // Nicknames of the whole tree of the chain are collected, so the result is free anywhere
        // in it.
        for (Subsystem ss : getSubsystemList(ws.getChain())) {
            nicks.add(ss.getNickname());
        }
        int n = 1;
        String nick = formatPattern(pattern, n);
        while (nicks.contains(nick)) {
            n++;
            nick = formatPattern(pattern, n);
        }
        return nick;
    }

    private static String formatPattern(String pattern, int n) {
        // With "%d" the number is formatted into place: "Lineal_%d" gives "Lineal_1". Without it
        // the number is appended: "Lineal_" also gives "Lineal_1".
        return pattern.contains("%d") ? String.format(pattern, n) : pattern + n;
    }

    /**
     * Values whose size is below 1e-9 are taken as 0, so rounding noise shows as 0.
     */
    public static double fixNearZeroValues(double value) {
        // Example: 3e-10 gives 0.0, while -1e-9 is kept because it is not below the limit. NaN is
        // returned unchanged.
        return (Math.abs(value) < NEAR_ZERO) ? 0.0 : value;
    }

    public static void throwsRunEx(boolean condition, String message) {
        if (condition) {
            // Unchecked, so callers need no throws clause.
            throw new RuntimeException(message);
        }
    }

    // ------------------------------------------------------------------ dialogs

    public static void showInfo(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, getString("Informacion"), JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarn(Component parent, String message) {
        showWarn(parent, message, getString("Aviso"));
    }

    public static void showWarn(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showError(Component parent, Exception ex) {
        showException(parent, ex);
    }

    /**
     * Shows the error's message; the full trace goes to the log.
     */
    public static void showException(Component parent, Throwable ex) {
        logger.error(ex.getMessage(), ex);
        // A null message would leave the dialog empty, so the class name is shown instead.
        String message = (ex.getMessage() != null) ? ex.getMessage() : ex.getClass().getName();
        JOptionPane.showMessageDialog(parent, message, getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows the error with its full trace in a text the user can copy.
     */
    public static void showExceptionDetails(Component parent, Throwable ex) {
        logger.error(ex.getMessage(), ex);
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        showCopyable(parent, sw.toString(), getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfoCopyable(Component parent, String message) {
        showCopyable(parent, message, getString("Informacion"), JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarnCopyable(Component parent, String message) {
        showCopyable(parent, message, getString("Aviso"), JOptionPane.WARNING_MESSAGE);
    }

    private static void showCopyable(Component parent, String message, String title, int type) {
        JTextArea area = new JTextArea(message);
        area.setEditable(false);
        // Caret at 0 keeps the scroll pane at the start of the text rather than its end.
        area.setCaretPosition(0);
        JScrollPane scroll = new JScrollPane(area);
        // Fixed 600x300 view; longer text scrolls inside it.
        scroll.setPreferredSize(new Dimension(600, 300));
        JOptionPane.showMessageDialog(parent, scroll, title, type);
    }

    /**
     * JOptionPane.YES_OPTION, NO_OPTION or CLOSED_OPTION.
     */
    public static int showYesNoQuestion(Component parent, String message) {
        return showYesNoQuestion(parent, message, getString("Pregunta"));
    }

    public static int showYesNoQuestion(Component parent, String message, String title) {
        // Closing the dialog gives JOptionPane.CLOSED_OPTION.
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * True only when the user accepts; the message may be a text or a panel.
     */
    public static boolean showOkCancel(Component parent, Object message, String title) {
        int option = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog counts as a cancel and gives false.
        return option == JOptionPane.OK_OPTION;
    }

    /**
     * True when the file does not exist yet or the user accepts replacing it.
     */
    public static boolean showReplaceFile(Component parent, File file) {
        if (!file.exists()) {
            return true;
        }
        String message = getString("El_archivo_ya_existe_Desea_reemplazarlo") + "\n" + file.getAbsolutePath();
        // Closing the dialog counts as a No, so the file is not replaced.
        return showYesNoQuestion(parent, message) == JOptionPane.YES_OPTION;
    }

    // ------------------------------------------------------------------ tasks

    public static void runIndeterminateTask(Component parent, SwingWorker<?, ?> task) {
        runIndeterminateTask(parent, task, getString("Procesando"));
    }

    /**
     * Runs the task in the background and returns when it has ended (its done() included). On
     * the Swing thread a modal dialog with an indeterminate progress bar blocks the window
     * meanwhile; elsewhere the call just waits.
     */
    public static void runIndeterminateTask(Component parent, SwingWorker<?, ?> task, String message) {
        runWithDialog(parent, task, message, null);
    }

    public static void runIndeterminateTask(Component parent, Runnable task) {
        runIndeterminateTask(parent, task, getString("Procesando"));
    }

    /**
     * Same for a plain task; an IndeterminateMesTask's progress messages are shown on the bar.
     */
    public static void runIndeterminateTask(Component parent, final Runnable task, String message) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                task.run();
                return null;
            }
        };
        // Only an IndeterminateMesTask gives progress texts; any other Runnable shows the fixed
        // message.
        runWithDialog(parent, worker, message, (task instanceof IndeterminateMesTask) ? (IndeterminateMesTask) task : null);
    }

    private static void runWithDialog(Component parent, SwingWorker<?, ?> task, String message, IndeterminateMesTask progressSource) {
        // Off the Swing thread the caller just waits for the task. In a headless environment a
        // dialog cannot be created, so this path is taken there too.
        if (!SwingUtilities.isEventDispatchThread() || java.awt.GraphicsEnvironment.isHeadless()) {
            task.execute();
            waitFor(task);
            return;
        }
        // The dialog's owner is the parent itself when it is a window, otherwise the window that
        // holds it.
        Window owner = (parent == null) ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        final JDialog dialog = new JDialog(owner, getString("Procesando"), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        final JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        bar.setString(message);
        bar.setStringPainted(true);
        dialog.getContentPane().add(bar, BorderLayout.CENTER);
        // The user cannot close the dialog; only the DONE listener below disposes it.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setSize(400, 70);
        dialog.setLocationRelativeTo(owner);
        if (progressSource != null) {
            progressSource.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(final PropertyChangeEvent evt) {
                    // Progress events may be fired off the Swing thread, so the bar is updated
                    // through invokeLater.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            bar.setString(String.valueOf(evt.getNewValue()));
                        }
                    });
                }
            });
        }
        task.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("state".equals(evt.getPropertyName()) && evt.getNewValue() == SwingWorker.StateValue.DONE) {
                    dialog.dispose();
                }
            }
        });
        // The listener is registered before execute, so the DONE event cannot be missed.
        task.execute();
        // The DONE event is delivered on this thread, so it can only arrive once the dialog's own
        // event loop runs.
        if (task.getState() != SwingWorker.StateValue.DONE) {
            // Modal, so this blocks until the DONE listener disposes the dialog.
            dialog.setVisible(true);
        }
        waitFor(task);
    }

    private static void waitFor(SwingWorker<?, ?> task) {
        try {
            // get rethrows a failure of the task as ExecutionException. It is logged here and not
            // passed on, so the caller cannot tell success from failure.
            task.get();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so code further up can still see the interruption.
            Thread.currentThread().interrupt();
        } catch (java.util.concurrent.ExecutionException ex) {
            logger.error("Error en tarea", ex.getCause());
        }
    }

    // ------------------------------------------------------------------ windows and components

    public static void loadLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            try {
                // Falls back to the cross-platform look and feel; only when that fails too does
                // the caller get an exception.
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            } catch (Exception ex1) {
                throw new RuntimeException("No fue posible cargar L&F por defecto de la plataforma", ex1);
            }
        }
    }

    private static Dimension getScreenSize() {
        if (java.awt.GraphicsEnvironment.isHeadless()) {
            // A fixed size for a headless environment, so the size helpers still give numbers
            // there.
            return new Dimension(1280, 800);
        }
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * The given fractions of the screen's width and height.
     */
    public static Dimension getRelativeSizeFromScreen(double widthFactor, double heightFactor) {
        Dimension screen = getScreenSize();
        // Truncates. Example: on a 1366x768 screen, factors 0.95 and 0.9 give 1297x691.
        return new Dimension((int) (screen.width * widthFactor), (int) (screen.height * heightFactor));
    }

    /**
     * The wanted size, limited to the given fractions of the screen.
     */
    public static Dimension adjustSize(int width, int height, double widthFactor, double heightFactor) {
        Dimension max = getRelativeSizeFromScreen(widthFactor, heightFactor);
        // Example: 1280x680 on a 1024x768 screen with 0.95 and 0.9 gives min(1280, 972) by
        // min(680, 691), that is 972x680.
        return new Dimension(Math.min(width, max.width), Math.min(height, max.height));
    }

    public static Dimension get1280x680() {
        return adjustSize(1280, 680, 0.95, 0.9);
    }

    public static Dimension get1024x720() {
        return adjustSize(1024, 720, 0.95, 0.9);
    }

    /**
     * Size that fits the smallest screens the application supports (1024x768).
     */
    public static Dimension getCompatibilitySize() {
        // On a 1024x768 screen this gives 972x691; on larger screens 1000x700.
        return adjustSize(1000, 700, 0.95, 0.9);
    }

    public static Dimension getSmallSizeForPlugin() {
        return adjustSize(640, 480, 0.6, 0.6);
    }

    public static Dimension getStandardSizeForPlugin() {
        return adjustSize(900, 650, 0.8, 0.8);
    }

    public static Dimension getLargeSizeForPluginDialog() {
        return adjustSize(1200, 800, 0.9, 0.9);
    }

    public static Dimension getFullSizeForPluginDialog() {
        // No fixed cap: the size grows with the screen.
        return getRelativeSizeFromScreen(0.95, 0.9);
    }

    public static void setFrameDefaultSize(Window frame) {
        frame.setSize(getCompatibilitySize());
        centerOnScreen(frame);
    }

    public static void centerOnScreen(Window window) {
        window.setLocationRelativeTo(null);
    }

    /**
     * Sets the preferred height of the table's viewport to the height of its rows.
     */
    public static void adjustTableHeight(JTable table) {
        // An empty table still gets one row of height. Example: row height 16 with 10 rows gives
        // 160.
        int height = table.getRowHeight() * Math.max(table.getRowCount(), 1);
        Dimension size = table.getPreferredScrollableViewportSize();
        table.setPreferredScrollableViewportSize(new Dimension(size.width, height));
        updateComponent(table);
    }

    /**
     * Lays the component out again and repaints it after its content changed.
     */
    public static void updateComponent(Component component) {
        // invalidate before validate, so the layout is really redone and not skipped as already
        // valid.
        component.invalidate();
        component.validate();
        component.repaint();
    }

    /**
     * Puts the text in the component's titled border, adding one when it has none.
     */
    public static void setTitledBorderText(JComponent component, String text) {
        Border border = component.getBorder();
        if (border instanceof TitledBorder) {
            ((TitledBorder) border).setTitle(text);
        } else {
            component.setBorder(javax.swing.BorderFactory.createTitledBorder(text));
        }
        component.repaint();
    }

    public static boolean isLeftMouseButtonDoubleClick(MouseEvent e) {
        return SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2;
    }

    // ------------------------------------------------------------------ files and JSON

    /**
     * Lower-case extension of the file name without the dot; empty when it has none.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 gives no extension for names such as ".project", and a name ending in "." gives
        // "". Example: "Planta.ZIP" gives "zip".
        return (dot > 0 && dot < name.length() - 1) ? name.substring(dot + 1).toLowerCase() : "";
    }

    /**
     * The name without its extension and the extension, e.g. {"planta", "zip"}.
     */
    public static String[] getFileNameAndExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Unlike getExtension, case is kept. "archivo." gives {"archivo", ""} and ".project" gives
        // {".project", ""}.
        if (dot <= 0) {
            return new String[]{name, ""};
        }
        return new String[]{name.substring(0, dot), name.substring(dot + 1)};
    }

    /**
     * The file with the extension added when its name does not end with it already.
     */
    public static File getExportableFile(File file, String extension) {
        if (extension == null || extension.isEmpty()) {
            return file;
        }
        // ".csv" and "csv" are the same, and the check ignores case. Example: "datos" gives
        // "datos.csv" and "datos.CSV" is kept.
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        if (getExtension(file).equalsIgnoreCase(ext)) {
            return file;
        }
        // A bare name has no parent. File(null, name) then resolves against the current directory,
        // like new File(name).
        return new File(file.getParentFile(), file.getName() + "." + ext);
    }

    /**
     * Closes quietly; a null stream or a failure to close is ignored after logging.
     */
    public static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ex) {
            logger.warn("Error al cerrar", ex);
        }
    }

    public static JSONObject readJson(File file) throws RmesException {
        try {
            return new JSONObject(readText(file));
        } catch (RmesException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RmesException("Error al leer JSON " + file.getAbsolutePath(), ex);
        }
    }

    public static JSONArray readJsonArray(File file) throws RmesException {
        try {
            return new JSONArray(readText(file));
        } catch (RmesException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RmesException("Error al leer JSON " + file.getAbsolutePath(), ex);
        }
    }

    public static void writeJson(File file, JSONObject json) throws RmesException {
        try {
            // Indent 2, UTF-8. An existing file is overwritten.
            Files.write(file.toPath(), json.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
            throw new RmesException("Error al escribir JSON " + file.getAbsolutePath(), ex);
        }
    }

    private static String readText(File file) throws RmesException {
        try {
            // Always UTF-8, whatever the platform's default charset is.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new RmesException("Error al leer " + file.getAbsolutePath(), ex);
        }
    }

    /**
     * MD5 of the tuples' texts in order; equal lists give equal sums, so a change is noticed.
     */
    public static String checksum(List<Tuple> tuples) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (tuples != null) {
                for (Tuple tuple : tuples) {
                    // Each tuple's text comes from String.valueOf, so a null tuple counts as
                    // "null". The newline separates tuples, so ["ab", "c"] and ["a", "bc"] give
                    // different sums. A null or empty list gives the sum of no input.
                    md.update(String.valueOf(tuple).getBytes(StandardCharsets.UTF_8));
                    md.update((byte) '\n');
                }
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // 16 bytes as lower-case hex: always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            // Every Java platform is required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(ex);
        }
    }

    // ------------------------------------------------------------------ subsystems and data

    /**
     * The subsystem and all below it, parents before children.
     */
    public static List<Subsystem> getSubsystemList(Chain chain) {
        List<Subsystem> list = new ArrayList<Subsystem>();
        // A chain without a root subsystem gives an empty list.
        addSubtree(chain.getRootSubsystem(), list);
        return list;
    }

    private static void addSubtree(Subsystem ss, List<Subsystem> list) {
        if (ss == null) {
            return;
        }
        list.add(ss);
        // The children of an equipment are not visited, so an equipment always ends its branch.
        if (!ss.isEquipment()) {
            for (Subsystem child : ss.getChilds()) {
                addSubtree(child, list);
            }
        }
    }

    private static Subsystem getRoot(Subsystem ss) {
        Subsystem root = ss;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    /**
     * The chain of the open workspace the subsystem belongs to; null when none holds it. Looks in
     * the workspaces of MainSystem and in the active workspace of every module window (MainForm):
     * the suite has no MainSystem, its workspace is the one of its main frame's SuiteContext.
     */
    public static Chain findChain(Subsystem ss) {
        Subsystem root = getRoot(ss);
        List<Workspace> workspaces = new ArrayList<Workspace>();
        MainSystem ms = MainSystem.getInstance();
        if (ms != null) {
            workspaces.addAll(ms.getWorkspaces());
        }
        for (Window window : Window.getWindows()) {
            if (window instanceof MainForm && ((MainForm) window).getContext() != null) {
                workspaces.add(((MainForm) window).getContext().getActiveWorkspace());
            }
        }
        for (Workspace ws : workspaces) {
            Chain chain = ws == null ? null : ws.getChain();
            // Roots are compared by identity, not with equals.
            if (chain != null && chain.getRootSubsystem() == root) {
                return chain;
            }
        }
        return null;
    }

    /**
     * True when parent is the subsystem itself or one of its ancestors.
     */
    public static boolean isParent(Subsystem parent, Subsystem ss) {
        // Identity comparison; a subsystem counts as its own parent.
        for (Subsystem s = ss; s != null; s = s.getParent()) {
            if (s == parent) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tree path from the root down to the subsystem.
     */
    public static TreePath createPath(Subsystem ss) {
        if (ss == null) {
            return null;
        }
        List<Object> nodes = new ArrayList<Object>();
        for (Subsystem s = ss; s != null; s = s.getParent()) {
            // Inserting at the front puts the root first and the subsystem last.
            nodes.add(0, s);
        }
        return new TreePath(nodes.toArray());
    }

    /**
     * The list without the subsystems that have aliases.
     */
    public static List<Subsystem> removeSsWithAlias(List<Subsystem> list) {
        List<Subsystem> result = new ArrayList<Subsystem>();
        for (Subsystem ss : list) {
            List<String> alias = ss.getAlias();
            if (alias == null || alias.isEmpty()) {
                result.add(ss);
            }
        }
        return result;
    }

    public static DisplayData defaultDisplayData(Subsystem ss) {
        // The subsystem is not used; every call gives a new default DisplayData.
        return new DisplayData();
    }

    /**
     * From the first to the last date of the historic data of the subsystem and those below it;
     * null when none has data.
     */
    public static IInterval getDataInterval(Subsystem ss) {
        Date from = null;
        Date to = null;
        List<Subsystem> nodes = new ArrayList<Subsystem>();
        // Same walk as getSubsystemList, so data below an equipment is not included.
        addSubtree(ss, nodes);
        for (Subsystem node : nodes) {
            IHistoricData hd = node.getImportedData();
            Date[] range = (hd != null) ? hd.getTuplesRange() : null;
            // Nodes without data or with a range missing either end are skipped.
            if (range == null || range.length < 2 || range[0] == null || range[1] == null) {
                continue;
            }
            // Keeps the earliest start and the latest end over all the nodes.
            from = (from == null || range[0].before(from)) ? range[0] : from;
            to = (to == null || range[1].after(to)) ? range[1] : to;
        }
        return (from != null) ? IntervalFactory.create(from, to) : null;
    }

    public static IInterval getDataIntervalOrDefault(Subsystem ss) {
        IInterval interval = getDataInterval(ss);
        return (interval != null) ? interval : getDefaultInterval();
    }

    /**
     * The last year, up to the current hour.
     */
    public static IInterval getDefaultInterval() {
        // Integer division floors to a whole hour of epoch time, e.g. 10:37:12 becomes 10:00:00 in
        // UTC.
        long now = System.currentTimeMillis() / HOUR * HOUR;
        // 365 days of 24 hours, not a calendar year, so leap days are not counted.
        return IntervalFactory.create(new Date(now - 365L * 24L * HOUR), new Date(now));
    }

    /**
     * Corrective maintenance tuple types, the filter of the failure mode services.
     */
    public static Set<TupleType> getMcTupleTypes() {
        // EnumSet keeps the order in which the types are declared.
        Set<TupleType> set = EnumSet.noneOf(TupleType.class);
        for (TupleType tt : TupleType.values()) {
            if (tt.isMc()) {
                set.add(tt);
            }
        }
        return set;
    }

    /**
     * Corrective and preventive maintenance tuple types.
     */
    public static Set<TupleType> getMcMpTupleTypes() {
        Set<TupleType> set = EnumSet.noneOf(TupleType.class);
        for (TupleType tt : TupleType.values()) {
            if (tt.isMc() || tt.isMp()) {
                set.add(tt);
            }
        }
        return set;
    }

    /**
     * Code and description of a tuple type name, e.g. "MC - Mantencion correctiva".
     */
    public static String getTypeFullName(String type) {
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
        return decorator.getCode(type) + " - " + decorator.getDescription(type);
    }

    public static String createDistributionDescription(ARmesDistribution dist) {
        return dist.toString();
    }

    public static String createDistributionFullDescription(ARmesDistribution dist) {
        return dist.getName() + ": " + dist.toString();
    }

    // ------------------------------------------------------------------ client of the installation

    private static Flavor flavor() {
        // Read on every call, so the answers below follow the current configuration.
        return MainConfig.getInstance().getActualFlavor();
    }

    public static boolean runningAcademy() {
        return flavor().isAcademy();
    }

    public static boolean runningAmsa() {
        return flavor().isAmsa();
    }

    public static boolean runningAndina() {
        return flavor().isAndina();
    }

    public static boolean runningAntamina() {
        return flavor().isAntamina();
    }

    public static boolean runningCandelaria() {
        return flavor().isCandelaria();
    }

    public static boolean runningCentinela() {
        return flavor().isCentinela();
    }

    public static boolean runningCentinela_Muelle() {
        return flavor().isCentinelaMuelle();
    }

    public static boolean runningChinalco() {
        return flavor().isChinalco();
    }

    public static boolean runningChuqui() {
        return flavor().isChuqui();
    }

    public static boolean runningCodelco() {
        return flavor().isCodelco();
    }

    public static boolean runningCodelcoCorporativo() {
        return flavor().isCodelcoCorporativo();
    }

    public static boolean runningCodelcoDMH() {
        return flavor().isCodelcoDMH();
    }

    public static boolean runningCollahuasi() {
        return flavor().isCollahuasi();
    }

    public static boolean runningColoso() {
        return flavor().isColoso();
    }

    public static boolean runningEnterpriseChuqui() {
        return flavor().isEnterpriseChuqui();
    }

    public static boolean runningEscondida() {
        return flavor().isEscondida();
    }

    public static boolean runningLomasBayas() {
        return flavor().isLomasBayas();
    }

    public static boolean runningToquepala() {
        return flavor().isToquepala();
    }
}
