/*
 * Holds the application-wide state behind the ModuleContext interface: the main form, the storage
 * manager, the workspace form manager, the internal clipboard and an optional auto-refresh timer.
 * The first construction sets up logging, routes System.out, System.err and the root log4j logger
 * into a shared MainOutput, prints a start-up banner and starts a daemon memory monitor, then
 * publishes itself through getInstance. Workspace handling goes through WorkspaceFormManager,
 * covering activation, comparison and the exit path. On exit, each workspace with unsaved changes
 * prompts the user and is then saved by a background SaveTask or dropped. The main form is
 * injected later through setMainForm, and getActiveWorkspaceForm and compareSystems use it.
 */
package cl.cgs.rmes.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.WorkspaceFormManager;
import cl.cgs.rmes.ide.chain.ChainComparisionDialogRf;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.imported.AutoRefreshTimer;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.memory.MemoryMonitorRunnable;

import java.awt.Cursor;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;

/**
 * Controlador principal de la aplicación, esta clase se encarga de contener
 * toda la estructura de la aplicación para su funcionamiento, también
 * posee algunas funcionalidades como una consola de salida para mostrar
 * cosas al usuarios, algunos paneles que contienen otros paneles, etc.
 * Esta encargada de comunicar todos los otros módulos de la aplicación
 *
 *
 */
public class MainSystem implements ModuleContext {
    /**
     * These shared cursor objects are reused by waitCursorMode and defaultCursorMode instead of
     * being created on each call.
     */
    public static final Cursor cursorWait = new Cursor(Cursor.WAIT_CURSOR);
    public static final Cursor cursorDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    
    public User user;
    private MainForm mainForm;
    /**
     * The timer is null until enableAutoRefreshTimer runs, and null again after
     * disableAutoRefreshTimer.
     */
    private AutoRefreshTimer timer = null;
    private MainOutput output;
    /**
     * Only the first constructor call sets this field, so getInstance returns null before then.
     */
    private static MainSystem instance;
    private MemoryMonitorRunnable memoryMonitorRunnable;
    
    private final StorageManager storageManager = new StorageManager();
    private final WorkspaceFormManager workspaceFormManager = new WorkspaceFormManager();
    private final RmesClipboard clipboard = new RmesClipboard();
    
    public static MainSystem getInstance() {
        return instance;
    }
    
    public MainSystem() {
        
        // Only the first construction runs init and becomes the instance. Later objects skip init,
        // so their output and memory monitor stay null, while their storage, workspace and
        // clipboard fields are still created per object.
        if (instance == null) {
            init();
            instance = this;
        }
    }
    
    /**
     * Inicializa el modulo Main System.
     */
    private void init() {
        
        
        
        // The log4j settings file is given as a relative path, so it is resolved against the
        // process's working directory.
        PropertyConfigurator.configure("log4j.properties");
        
        output = new MainOutput();

        MainOuputWrapper out = new MainOuputWrapper(System.out, output);
        MainOuputWrapper err = new MainOuputWrapper(System.err, output);
        // The standard streams are replaced before the banner is printed, so the banner and every
        // later println pass through the wrappers tied to the MainOutput.
        System.setOut(out);
        System.setErr(err);
        
        MainOutputStream mos = new MainOutputStream(output);

        // Log events reach the MainOutput as text. The pattern %c{2} keeps the last two parts of
        // the logger name, so logger a.b.Foo logging hi at INFO yields [b.Foo-INFO] hi followed by
        // a line separator.
        WriterAppender outApender = new WriterAppender(new PatternLayout("[%c{2}-%p] %m%n"), new PrintStream(mos));

        Logger rootLogger = Logger.getRootLogger();

        rootLogger.addAppender(outApender);


        System.out.println("###########################################################################");
        System.out.println("			Inicio de Sistema");
        System.out.println("			"+BasicsFeatures.getAppClientVersion()+" "+BasicsFeatures.getAppUpperVersion()+"."+BasicsFeatures.getAppLowerVersion()+"."+BasicsFeatures.getAppInnerVersion());
        System.out.println("Modo: "+MainConfig.getInstance().getRunMode());
        System.out.println("Instancia de Histórica");
        System.out.println("java.home: "+java.lang.System.getProperty("java.home"));
        System.out.println("java.version: "+java.lang.System.getProperty("java.version"));
        System.out.println("java.vendor: "+java.lang.System.getProperty("java.vendor"));
        System.out.println("file.encoding: "+java.lang.System.getProperty("file.encoding"));

        Runtime s_runtime = Runtime.getRuntime();
        // Dividing by 0x100000 (1,048,576) gives mebibytes with integer truncation; for example,
        // 268435456 bytes prints 256.
        System.out.println("Max Memory :"+ (s_runtime.maxMemory() / 0x100000));
        System.out.println("Total Memory :"+ (s_runtime.totalMemory() / 0x100000));

        // usedMem is a double, so its line keeps the fraction; for example, 1572864 bytes prints
        // 1.5.
        double usedMem = (s_runtime.totalMemory() - s_runtime.freeMemory());
        System.out.println("Used Memory :"+ (usedMem/0x100000));
        System.out.println("Free Memory :"+ (s_runtime.freeMemory() / 0x100000));
        System.out.println("Bundle: jar://bundle/"+Configuration.getInstance().getLanguage().getFilename()+".properties");
        System.out.println("Bundle types: "+RmesTupleTypeDecoratorFactory.get().getBundle());
        System.out.println("##############################################################################");

        memoryMonitorRunnable = new MemoryMonitorRunnable();
        Thread threadMem = new Thread(memoryMonitorRunnable);
        // The thread is a daemon, so the monitor does not keep the JVM running after the last
        // non-daemon thread ends.
        threadMem.setDaemon(true);
        threadMem.start();
    }
    
    public void setMainForm(MainForm mf) {
        mainForm = mf;
    }
    
    public MemoryMonitorRunnable getMemoryMonitorRunnable() {
        return memoryMonitorRunnable;
    }
    
    @Override
    public void setActiveWorkspace(Workspace ws) {
        Set<Workspace> workspaces = getWorkspaceFormManager().getWorkspaceSet();
        for (Workspace e : workspaces) {
            // This compares by identity, so only the exact object passed in is flagged active;
            // with an empty set the manager is never told about ws.
            e.setActive(e == ws);

            getWorkspaceFormManager().setActiveWorkspace(ws);
        }
    }
    
    public WorkspaceForm getActiveWorkspaceForm() {
        JInternalFrame frame = mainForm.getDesktopPane().getSelectedFrame();
        // This assumes the selected internal frame is a WorkspaceForm, and it returns null when no
        // frame is selected.
        return (frame != null) ? (WorkspaceForm) mainForm.getDesktopPane().getSelectedFrame() : null;
    }
    
    public void connectMachines() {
    }
    
    public void detachMachines() {
    }
    
    public List<Workspace> getWorkspaces() {
        return getWorkspaceFormManager().getWorkspaceList();
    }
    
    public void compareSystems() {
        List<Workspace> workspaces = getWorkspaceFormManager().getWorkspaceList();

        // At least one open workspace is required; otherwise a warning is shown and no comparison
        // dialog is built.
        if (workspaces != null && !workspaces.isEmpty()) {
            try {
                ChainComparisionDialogRf dialog = new ChainComparisionDialogRf(mainForm, workspaces);
                dialog.showMe();
            } catch (ProbabilisticException ex) {
                Utilities.showError(mainForm, ex.getI18NMessage());
            }
        } else {
            Utilities.showWarn(mainForm, Utilities.getString("No_existen_espacios_de_trabajo"));
        }
    }
    
    public AutoRefreshTimer getAutoRefreshTimer() {
        return timer;
    }
    
    /**
     * Habilita un timer de refresco automático.
     */
    public void enableAutoRefreshTimer(long period, int unit) {
        // The field is replaced without touching any timer already stored there.
        timer = new AutoRefreshTimer(this, period, unit);
    }
    
    /**
     * Calling this again when no timer is stored does nothing.
     */
    public void disableAutoRefreshTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    public void reloadSettings() {
        Configuration.getInstance().reloadDefaults();
    }
    
    /**
     * Runs prepareExit on each workspace and stops at the first one the user cancels. Workspaces
     * handled before that point, taken from the end of the list, may already have been removed, so
     * a cancel can leave only part of the set open.
     */
    public boolean prepareExit() {
        List<Workspace> workspaces = getWorkspaceFormManager().getWorkspaceList();

        // Se recorre de atrás hacia adelante, ya que prepareExit(ws) puede
        // eliminar workspaces de la lista.

        for (int i = workspaces.size() - 1; i >= 0; i--) {
            Workspace ws = workspaces.get(i);
            
            if (!prepareExit(ws)) {
                return false;
            }
        }

        return true;
    }
    
    public boolean prepareExit(Workspace ws) {
        // Workspaces with no pending changes are removed without a prompt and count as ready to
        // exit.
        boolean save = ws.needStorage();

        if (save) {
            String ttl = Keys.get("Guardar_cambios");
            String msg1 = ws.getProject().getName();
            String msg2 = Keys.get("Desea_guardar_los_cambios_realizados_al_sistema?");

            // The null parent makes the prompt centre on the screen rather than over the main
            // form.
            int response = JOptionPane.showConfirmDialog(null, msg1 + "\n" + msg2, ttl, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

            // YES_OPTION and OK_OPTION share the value 0, so this branch handles the Yes answer.
            if (response == JOptionPane.OK_OPTION) {
                SaveTask task = new SaveTask(ws);
                Utilities.runIndeterminateTask(mainForm, task);

                // The result comes from the task's response field, which stays false until done
                // has stored a successful save, so a failed save returns false and stops the exit.
                return task.getResponse();
            } else if (response == JOptionPane.CANCEL_OPTION) {
                return false;
            } else if (response == JOptionPane.NO_OPTION) {
                // No se debe guardar
                removeWorkspace(ws);
                return true;
            } else {
                // Si se cierra el dialogo, se continúa sin guardar.
                return true;
            }
        } else {
            removeWorkspace(ws);
            return true;
        }
    }
    
    /**
     * Saves the project off the event thread and removes the workspace only after the save
     * succeeds. Any exception is printed and turned into false rather than propagated.
     */
    private class SaveTask extends SwingWorker {
        private Workspace ws;
        private boolean response = false;
        
        private SaveTask(Workspace ws) {
            this.ws = ws;
        }
        
        @Override
        protected Object doInBackground() throws Exception {
            try {
                getStorageManager().saveProject(ws.getProject());
                removeWorkspace(ws);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        @Override
        public void done() {
            try {
                // done runs on the event dispatch thread, and get returns the Boolean from
                // doInBackground. An interrupt or execution failure is printed and leaves response
                // false.
                response = (Boolean) get();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            } catch (ExecutionException ex) {
                ex.printStackTrace();
            }
        }
        
        public boolean getResponse() {
            return response;
        }
    }
    
    /**
     * After the removal, the last workspace left in the list becomes active; for example, with A,
     * B and C left, C is activated. An empty list means setActiveWorkspace is not called.
     */
    private void removeWorkspace(Workspace ws) {
        getWorkspaceFormManager().removeWorkspace(ws);

        List<Workspace> list = getWorkspaceFormManager().getWorkspaceList();

        int n = list.size();
        
        if (n > 0) {
            Workspace lastWs = list.get(n - 1);
            getWorkspaceFormManager().setActiveWorkspace(lastWs);
        }
    }
    
    public MainForm getMainForm() {
        return mainForm;
    }
    
    /**
     * Returns the same form as getMainForm.
     */
    public MainForm getMainFormConnector() {
        return mainForm;
    }
    
    /**
     * Cambia el cursor a la modalidad de espera.
     */
    public void waitCursorMode() {
        if (mainForm != null) {
            mainForm.setCursor(cursorWait);
        }
    }
    
    /**
     * Cambia el cursor al cursor normal.
     */
    public void defaultCursorMode() {
        if (mainForm != null) {
            mainForm.setCursor(cursorDefault);
        }
    }
    
    /**
     * This is package-private so that MainOutputDialog can read the console buffer.
     */
    MainOutput getMainOutput() {
        return output;
    }

    /**
     * Obtiene el workspace asociado a la ventana de trabajo indicada.
     *
     * @param wsf
     * @return the workspace
     */
    public Workspace getWorkspace(WorkspaceForm wsf) {
        return wsf.getWorkspace();
    }
    
    @Override
    public Subsystem getSelectedMachine() {
        WorkspaceForm wsf = workspaceFormManager.getActiveWorkspaceForm();
        // Returns null when no workspace form is active.
        return (wsf != null) ? wsf.getSelectedSubsystemOnTree() : null;
    }
    
    public WorkspaceFormManager getWorkspaceFormManager() {
        return workspaceFormManager;
    }
    
    @Override
    public Workspace getActiveWorkspace() {
        return getWorkspaceFormManager().getActiveWorkspace();
    }
    
    @Override
    public StorageManager getStorageManager() {
        return storageManager;
    }
    
    @Override
    public RmesClipboard getClipboard() {
        return clipboard;
    }    
}
