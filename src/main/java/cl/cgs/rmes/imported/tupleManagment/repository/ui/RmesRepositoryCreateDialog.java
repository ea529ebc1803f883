/*
 * Collects a set of CSV files and a repository name in a modal dialog, then runs either an
 * analysis of the files or a repository build on a SwingWorker. The chosen files live in the files
 * field. The list widget reads that field through a custom model and is refreshed by hand after
 * each add or remove. Both workers receive that same list object. setRunningWorker(true) runs just
 * before execute() and setRunningWorker(false) runs from done(); together they lock and unlock the
 * inputs and drive a one-second timer thread through the shared running flag. The constructor must
 * build the generated widgets before any other init step, because every later step touches them.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.exceptions.SimocaNoCatalogException;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.TimeInSecondsConverter;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class RmesRepositoryCreateDialog extends JDialog {

    private static final Logger LOG = Logger.getLogger(RmesRepositoryAnalizerWorker.class);
    /**
     * Display texts resolved through Keys once, when the class loads; they are used as the dialog
     * title, as tooltips and as the bodies of info and warning messages.
     */
    private static final String TITLE = Keys.get("Crear_repositorio");
    private static final String NO_FILES = Keys.get("No_se_han_agregado_archivos_a_la_lista");
    private static final String NO_NAME = Keys.get("Ingrese_un_nombre");
    private static final String MODES_OK = Keys.get2("Modos de falla configurados");
    private static final String MODES_NOT_FOUND = Keys.get2("Modos de falla no configurados. No se reconoceran al crear los repositorio");
    private static final String SELECT_FILES = Keys.get("Seleccionar_archivos_con_formato_CSV");
    private static final String ANALIZE_FILES = Keys.get("Analizar_archivos_y_en_caso_de_error_generar_reporte");
    private static final String CREATE_REPO = Keys.get("Crear_Repositorio");
    private static final String OK = Keys.get("Los_archivos_no_presentan_errores");
    private static final String ERRORS_FOUND = Keys.get("Algunos_ficheros_analizados_presentan_errores");
    private static final String REPORT_CREATED = Keys.get("Se_ha_generado_un_reporte_de_error");
    private static final String PATH = Keys.get("Ruta");
    private static final String EXECUTION_ERROR = Keys.get("Error_de_ejecucion");
    private static final String WAIT = Keys.get("Existen_procesos_en_ejecucion._Por_favor_espere_un_momento");
    
    /**
     * Source of two inputs: its manager's failure-mode list decides the indicator icon, and
     * ChainHelper derives from it the nickname-to-subsystems map given to the repository build.
     */
    private Chain chain;
    private String defaultRepoName;
    
    private TimeInSecondsConverter timeConverter = new TimeInSecondsConverter();
    /**
     * Volatile because the timer thread started in setRunningWorker polls it from outside the
     * event thread. It also decides whether closing the window disposes the dialog or shows the
     * wait message.
     */
    private volatile boolean running = false;
    
    
    /**
     * Files picked by the user, kept free of repeats by AddFilesAction. The same list object is
     * passed to both workers, which is why every input that can change it is disabled while a
     * worker runs.
     */
    private List<File> files = new ArrayList<>();
    
    /**
     * Creates new form RmesRepositoryCreateDialog
     */
    public RmesRepositoryCreateDialog(Window window, Chain chain, String defaultRepoName) {
        // APPLICATION_MODAL, so the setVisible(true) call in showMe blocks its caller until the
        // dialog is disposed.
        super(window, TITLE, Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        this.defaultRepoName = defaultRepoName;
        // Order matters: initComponents creates every widget the later steps use, and initValues
        // must come after it so its close operation, list model and actions replace the generated
        // ones.
        initComponents();
        initI18NResources();
        initValues();
        initFailureModeMessage();
    }

    /**
     * Pads the name, files and progress areas by 10 pixels on each side; the name and files areas
     * also get translated titles.
     */
    private void initI18NResources() {
        EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
        panelNameArea.setBorder( new TitledBorder(emptyBorder, Keys.Nombre) );
        panelFilesArea.setBorder( new TitledBorder(emptyBorder , Keys.get("Archivos")) );
        panelProgressArea.setBorder(emptyBorder);
    }
    
    private void initValues() {
        panelCenter.setBorder(new EmptyBorder(10, 10, 10, 10));
        buttonAddFiles.setMargin( new Insets(2, 2, 2, 2) );
        // setAction also takes the button text from the action's NAME, so the generated "+"
        // becomes empty and only the open-folder icon shows; the same replaces "<Crear>" and
        // "<Analizar>".
        buttonAddFiles.setAction( new AddFilesAction() );
        buttonCreate.setAction( new CreateAction() );
        buttonAnalize.setAction( new AnalizeAction() );
        
        // Live view over files. getSize and getElementAt read the list directly and fire no change
        // events, which is why each add or remove is followed by updateUI on the list.
        listFiles.setModel(new AbstractListModel<String>() {
            @Override
            public int getSize() {
                return files != null ? files.size() : 0;
            }
            @Override
            public String getElementAt(int index) {
                return files.get(index).getAbsolutePath();
            }
        });
        
        // Right-click menu with a single entry that removes whatever rows are selected.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new RemoveFileAction());
        listFiles.setComponentPopupMenu(popup);
        
        textName.setText(defaultRepoName);
        
        // Replaces the DISPOSE_ON_CLOSE set by the generated code, so the window's close button
        // goes through the listener below and is refused with a wait message while a worker runs.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()  {
            @Override
            public void windowClosing(WindowEvent e) {
                if ( !running ) {
                    dispose();
                } else {
                    Utilities.showInfo(RmesRepositoryCreateDialog.this, WAIT);
                }
            }
        });
        
        // Overwrites the generated placeholder text so the timer starts out showing zero.
        labelTime.setText("00:00:00");
    }
    
    /**
     * Picks the failure-mode indicator. When the manager's list is null or empty, the label gets a
     * warning icon and the not-configured tooltip; otherwise it gets only the configured tooltip.
     * In both cases the mouse listener later shows that tooltip in a dialog when the label is
     * clicked.
     */
    private void initFailureModeMessage() {
        SimocaManagerNew simocaManager = chain.getSimocaManager();
        List<ISO> listFailureModes = simocaManager.getListFailureModes();
        if (listFailureModes == null || listFailureModes.isEmpty()) {
            labelFailureModeIcon.setIcon( IconLoader.load("/icons/warn.png") );
            labelFailureModeIcon.setToolTipText(MODES_NOT_FOUND);
        } else {
            labelFailureModeIcon.setToolTipText(MODES_OK);
        }
        // Clears the "<>" placeholder, so only the icon shows, and only in the warning case.
        labelFailureModeIcon.setText("");
        labelFailureModeIcon.addMouseListener(new LabelFailureModeIconMouseListener());
    }
    
    /**
     * Fixed 570 by 500 size; a null reference component centres the dialog on the screen.
     */
    public void showMe() {
        setSize(570, 500);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Locks or unlocks every input and the progress bar for the length of a worker run. It is
     * called with true just before execute() and with false from done().
     */
    private void setRunningWorker(boolean run) {
        running = run;
        buttonAddFiles.setEnabled(!run);
        buttonCreate.setEnabled(!run);
        buttonClose.setEnabled(!run);
        
        buttonAnalize.setEnabled(!run);
        textName.setEnabled(!run);
        listFiles.setEnabled(!run);
        
        progress.setIndeterminate(run);
        progress.setStringPainted(run);
        // The empty string clears the previous run's message; during a run AnalizerInfoListener
        // fills it with the analyzer's progress text.
        progress.setString("");
        
        // A new thread is started on every call. With run true, it writes the count i to the label
        // once per second through timeConverter, so after 65 ticks it formats 65. With run false,
        // its loop ends at once and resets the label, and the previous thread leaves its loop at
        // its next check of running.
        Thread t = new Thread( new Runnable() {
            @Override
            public void run() {
                int i=0;
                while (running) {
                    try {
                        labelTime.setText( timeConverter.format(i) );
                        Thread.sleep(1000);
                        i++;
                    } catch (InterruptedException e) {}
                }
                labelTime.setText("00:00:00");
            }
        });
        t.start();
    }
    
    private class AddFilesAction extends AbstractAction {
        public AddFilesAction() {
            putValue(NAME, "");
            putValue(SMALL_ICON, IconLoader.load("/icons/16x16/abrir.png"));
            putValue(SHORT_DESCRIPTION, SELECT_FILES);
        } 
        @Override
        public void actionPerformed(ActionEvent e) {
            // Opens in the last folder stored in Configuration, offers only the CSV filter and
            // lets several files be picked at once.
            JFileChooser chooser = new JFileChooser(Configuration.getInstance().getLastFolder());
            chooser.setFileFilter(CsvFileFilter.getInstance());
            chooser.setMultiSelectionEnabled(true);
            int response = chooser.showOpenDialog(RmesRepositoryCreateDialog.this);
            if (response == JFileChooser.APPROVE_OPTION) {
                File[] selectedFiles = chooser.getSelectedFiles();
                for (File selectedFile : selectedFiles) {
                    // contains compares with File.equals, which compares abstract paths, so
                    // picking the same path twice keeps a single entry.
                    if (!files.contains(selectedFile)) {
                        files.add(selectedFile);
                    }
                }
                // Needed because the list model fires no change events.
                listFiles.updateUI();
            }
        }
    }
    
    private class AnalizeAction extends AbstractAction {
        public AnalizeAction() {
            putValue(NAME, Keys.get("Analizar"));
            putValue(SHORT_DESCRIPTION, ANALIZE_FILES);
        } 
        @Override
        public void actionPerformed(ActionEvent e) {
            // With no files, a warning is shown and neither a worker nor the timer is started.
            if (files == null || files.isEmpty()) {
                Utilities.showWarn(RmesRepositoryCreateDialog.this, NO_FILES);
                return;
            }            
            // Inputs are locked before execute() so the list cannot change while the worker reads
            // it.
            setRunningWorker(true);
            SwingWorker worker = new RmesRepositoryAnalizerWorker(RmesRepositoryCreateDialog.this, files);
            worker.execute();
        }
    }
    
    /**
     * Worker que ejecuta el analisis de los archivos
     */
    public class RmesRepositoryAnalizerWorker extends SwingWorker {

        /**
         * Owner for the result and error dialogs shown from done().
         */
        private Window window;
        private List<File> files;
        
        public RmesRepositoryAnalizerWorker(Window window, List<File> files) {
            this.window = window;
            this.files = files;
        }
        
        /**
         * Runs off the event thread. It builds an analyzer, attaches AnalizerInfoListener so the
         * analyzer's messages reach the progress bar, analyses the files and returns the analyzer
         * as the worker's result. Any exception is rewrapped with the translated execution-error
         * text as message and the original as cause.
         */
        @Override    
        protected Object doInBackground() throws Exception {
            try {
                RmesRepositoryAnalizer repoAnalizer = new RmesRepositoryAnalizer();
                repoAnalizer.addInfoListener(new AnalizerInfoListener());
                repoAnalizer.setElements(files);
                repoAnalizer.analize();
                return repoAnalizer;
            } catch (Exception e) {
                throw new ExecutionException(EXECUTION_ERROR, e);
            }
        }
        
        /**
         * Runs on the event thread. get() returns the analyzer, or throws ExecutionException
         * wrapping whatever doInBackground threw. So ex.getCause() is the ExecutionException built
         * there, and the warning shows its EXECUTION_ERROR text.
         */
        @Override
        protected void done() {
            try {
                RmesRepositoryAnalizer repoAnalizer = (RmesRepositoryAnalizer) get();
                // With errors, a copyable warning lists the report path and the failing files;
                // otherwise an info dialog says the files have no errors.
                if ( repoAnalizer.errorsFound() ) {
                    String errorMsg = createErrorMessage(repoAnalizer);
                    Utilities.showWarnCopyable(window, errorMsg);
                } else {
                    Utilities.showInfo(window, OK);
                }
                setRunningWorker(false);
            } catch (InterruptedException ex) {
                LOG.info("Tarea interrumpida");
            } catch (ExecutionException ex) {
                LOG.error("Error de ejecucion", ex);
                setRunningWorker(false);
                Utilities.showWarn(window, ex.getCause().getMessage());
            }
        }
        
        /**
         * Builds the error text. It holds two summary sentences, the absolute path of the report
         * file from getFileError, and then the keys of getElementToErrors, one per line, capped at
         * 10 in the key set's iteration order.
         */
        private String createErrorMessage(RmesRepositoryAnalizer repoAnalizer) {
            File fileError = repoAnalizer.getFileError();
            String path = fileError.getAbsolutePath();
            
            StringBuilder sb = new StringBuilder();
            sb.append(ERRORS_FOUND).append(". ");
            sb.append(REPORT_CREATED).append(".\n");
            sb.append(PATH).append(": ").append(path).append("\n\n");
            
            // Archivos con error
            sb.append(Keys.get("Archivos")).append("\n");
            
            Set<String> keySet = repoAnalizer.getElementToErrors().keySet();
            
            int count=0;
            Iterator<String> iterator = keySet.iterator();
            while( iterator.hasNext() && count<10 ) {
                String next = iterator.next();
                sb.append(next).append("\n");
                count++;
            }
            
            // Counts the names left out: with 13 keys, 10 names are listed, then "...3 mas".
            if ( keySet.size() > 10 ) {
                int rest = keySet.size() - 10;
                sb.append("...").append(Integer.toString(rest)).append(" ").append("mas");
            }
            sb.append("\n");
            
            return sb.toString();
        }
    }
    
    /**
     * Puts each analyzer message into the progress bar's text. The event name is ignored and data
     * is cast to String.
     */
    private class AnalizerInfoListener implements RmesListener {

        @Override
        public void action(Object source, String eventName, Object data) {
            String msg = (String) data;
            progress.setString(msg);
        }
    }
    
    private class CreateAction extends AbstractAction {
        public CreateAction() {
            putValue(NAME, Keys.get("Crear"));
            putValue(SHORT_DESCRIPTION, CREATE_REPO);
        } 
        @Override
        public void actionPerformed(ActionEvent e) {
            // Both checks run before anything is locked. The name check rejects only the empty
            // string, so a name of spaces passes.
            if (files == null || files.isEmpty()) {
                Utilities.showWarn(RmesRepositoryCreateDialog.this, NO_FILES);
                return;
            } else {
                String reponame = textName.getText();
                if ( reponame.isEmpty() ) {
                    Utilities.showWarn(RmesRepositoryCreateDialog.this, NO_NAME);
                    return;
                }
                setRunningWorker(true);
                // The map is read from the chain here, on the event thread, and handed to the
                // worker together with the name and the shared files list.
                Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
                SwingWorker worker = new RmesRepositoryMakerWorker(RmesRepositoryCreateDialog.this, reponame, files, nickAliasMap);
                worker.execute();
            }
        }
    }
    
    /**
     * Build worker. doInBackground configures and runs RmesRepositoryMaker off the event thread,
     * and done() unlocks the dialog and reports failures.
     */
    private class RmesRepositoryMakerWorker extends SwingWorker {

        private Window window;
        private String reponame;
        private List<File> files;
        private Map<String, List<Subsystem>> nickAliasMap;
        
        public RmesRepositoryMakerWorker(Window window, String reponame, List<File> files, Map<String, List<Subsystem>> nickAliasMap) {
            this.window = window;
            this.reponame = reponame;
            this.files = files;
            this.nickAliasMap = nickAliasMap;
        }

        /**
         * Name, files and map are all set on the maker before create() runs. Failures are
         * rewrapped with the translated execution-error text, as in the analysis worker.
         */
        @Override
        protected Object doInBackground() throws Exception {
            try {
                RmesRepositoryMaker repoMaker = new RmesRepositoryMaker();
                repoMaker.setRepositoryName(reponame);
                repoMaker.setElements(files);
                repoMaker.setNickAliasMap(nickAliasMap);
                repoMaker.create();
                return repoMaker;
            } catch (Exception e) {
                throw new ExecutionException(Keys.get("Error_de_ejecucion"), e);
            }
        }

        @Override
        protected void done() {
            try {
                // The success path shows no message; the dialog stays open with its inputs
                // unlocked.
                RmesRepositoryMaker repoMaker = (RmesRepositoryMaker) get();
                repoMaker.getRepository();
                setRunningWorker(false);
            } catch (InterruptedException ex) {
                LOG.info("Tarea interrumpida");
            } catch (ExecutionException ex) {
                ex.printStackTrace();
                LOG.error("Error de ejecucion", ex);
                setRunningWorker(false);
                // As get() wraps the ExecutionException thrown above, cause is that exception and
                // msg is its translated text. The fallback to EXECUTION_ERROR applies only when
                // the cause is null or its message is null or empty.
                Throwable cause = ex.getCause();
                String msg = cause!=null && cause.getMessage()!=null ? cause.getMessage() : EXECUTION_ERROR;
                msg = msg.isEmpty() ? EXECUTION_ERROR : msg;
                Utilities.showWarn(window, msg);
            }
        }
    }
    
    private class RemoveFileAction extends AbstractAction {
        public RemoveFileAction() {
            putValue(NAME, Keys.Quitar);
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // Selected files are collected first and removed together, because removing by index
            // one at a time would shift later indices. Selecting rows 1 and 3 of five collects
            // those two File objects, and removeAll then drops both, leaving three.
            int[] selectedIndices = listFiles.getSelectedIndices();
            if (selectedIndices.length==0) return;
            List<File> toRemove = new ArrayList<>();
            for (int i=0; i<selectedIndices.length; i++) {
                File file = files.get(selectedIndices[i]);
                toRemove.add(file);
            }
            // removeAll drops every equal entry; AddFilesAction keeps repeats out, so this matches
            // exactly the selected rows.
            files.removeAll(toRemove);
            listFiles.updateUI();
        }
    }
    
    /**
     * Makes the failure-mode label behave like a link: the hand cursor on hover, and on click its
     * tooltip text repeated in an info dialog.
     */
    private class LabelFailureModeIconMouseListener implements MouseListener {
        @Override
        public void mouseClicked(MouseEvent e) {
            Utilities.showInfo(RmesRepositoryCreateDialog.this, labelFailureModeIcon.getToolTipText());
        }
        @Override
        public void mousePressed(MouseEvent e) {}
        @Override
        public void mouseReleased(MouseEvent e) {}
        @Override
        public void mouseEntered(MouseEvent e) {
            labelFailureModeIcon.setCursor( Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) );
        }
        @Override
        public void mouseExited(MouseEvent e) {
            labelFailureModeIcon.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
        }
    }
    
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout: the name field, the file list with its add button, and the progress bar over the
        // timer label stack vertically in the centre. The failure-mode label sits at lower left
        // and the Analyze, Create and Close buttons sit at lower right.
        panelCenter = new JPanel();
        panelNameArea = new JPanel();
        textName = new JTextField();
        panelFilesArea = new JPanel();
        jPanel4 = new JPanel();
        scroll = new JScrollPane();
        listFiles = new JList<String>();
        jPanel5 = new JPanel();
        buttonAddFiles = new JButton();
        panelProgressArea = new JPanel();
        progress = new JProgressBar();
        labelTime = new JLabel();
        panelSouth = new JPanel();
        panelButtonsAreaLeft = new JPanel();
        labelFailureModeIcon = new JLabel();
        panelButtonsAreaRight = new JPanel();
        buttonAnalize = new JButton();
        buttonCreate = new JButton();
        buttonClose = new JButton();

        // Overridden by initValues with DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));

        panelNameArea.setMaximumSize(new Dimension(32767, 60));
        panelNameArea.setMinimumSize(new Dimension(94, 30));
        panelNameArea.setPreferredSize(new Dimension(713, 35));
        panelNameArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        textName.setColumns(30);
        panelNameArea.add(textName);

        panelCenter.add(panelNameArea);

        panelFilesArea.setMaximumSize(new Dimension(32767, 240));
        panelFilesArea.setPreferredSize(new Dimension(713, 230));
        panelFilesArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel4.setPreferredSize(new Dimension(500, 200));
        jPanel4.setRequestFocusEnabled(false);
        jPanel4.setLayout(new BorderLayout());

        // Placeholder model; initValues replaces it with the model over files.
        listFiles.setModel(new AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        listFiles.setAlignmentX(0.0F);
        listFiles.setAlignmentY(1.0F);
        scroll.setViewportView(listFiles);

        jPanel4.add(scroll, BorderLayout.CENTER);

        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.PAGE_AXIS));

        buttonAddFiles.setText("+");
        buttonAddFiles.setAlignmentY(0.0F);
        // This listener calls an empty handler. AddFilesAction, installed later with setAction, is
        // added as a separate listener and does the work.
        buttonAddFiles.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddFilesActionPerformed(evt);
            }
        });
        jPanel5.add(buttonAddFiles);

        jPanel4.add(jPanel5, BorderLayout.EAST);

        panelFilesArea.add(jPanel4);

        panelCenter.add(panelFilesArea);

        panelProgressArea.setMaximumSize(new Dimension(32767, 60));
        panelProgressArea.setMinimumSize(new Dimension(94, 30));
        panelProgressArea.setPreferredSize(new Dimension(713, 35));
        panelProgressArea.setLayout(new BoxLayout(panelProgressArea, BoxLayout.PAGE_AXIS));

        progress.setPreferredSize(new Dimension(300, 14));
        panelProgressArea.add(progress);

        labelTime.setText("jLabel1");
        labelTime.setAlignmentX(0.5F);
        panelProgressArea.add(labelTime);

        panelCenter.add(panelProgressArea);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new BorderLayout());

        panelButtonsAreaLeft.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelFailureModeIcon.setText("<>");
        panelButtonsAreaLeft.add(labelFailureModeIcon);

        panelSouth.add(panelButtonsAreaLeft, BorderLayout.WEST);

        panelButtonsAreaRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAnalize.setText("<Analizar>");
        buttonAnalize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAnalizeActionPerformed(evt);
            }
        });
        panelButtonsAreaRight.add(buttonAnalize);

        buttonCreate.setText("<Crear>");
        buttonCreate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCreateActionPerformed(evt);
            }
        });
        panelButtonsAreaRight.add(buttonCreate);

        // Close has no action of its own. Its generated listener disposes directly, and
        // setRunningWorker keeps it disabled while a worker runs.
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsAreaRight.add(buttonClose);

        panelSouth.add(panelButtonsAreaRight, BorderLayout.EAST);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        // Sizes the dialog from preferred sizes; showMe later replaces this with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty; the Create button's behaviour comes from CreateAction.
     */
    private void buttonCreateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCreateActionPerformed
    }//GEN-LAST:event_buttonCreateActionPerformed

    private void buttonAddFilesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddFilesActionPerformed
    }//GEN-LAST:event_buttonAddFilesActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonAnalizeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAnalizeActionPerformed
    }//GEN-LAST:event_buttonAnalizeActionPerformed

    /**
     * Opens the dialog on its own: it loads the look and feel, then builds a small workspace on
     * the event thread and shows the dialog for it.
     */
    public static void main(String args[]) {
        Utilities.loadLookAndFeel();
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Fake
                Workspace ws = new Workspace("root");
                // The chain's root subsystem gets four Equipment children; only equipo1 is linked
                // to a failure mode below.
                Equipment equipo1 = new Equipment("equipo1");
                ws.getChain().getRootSubsystem().addSubsystem(equipo1);
                ws.getChain().getRootSubsystem().addSubsystem(new Equipment("equipo2"));
                ws.getChain().getRootSubsystem().addSubsystem(new Equipment("equipo3"));
                ws.getChain().getRootSubsystem().addSubsystem(new Equipment("equipo4"));
                
                // One failure mode goes into the manager's list, which makes the indicator show
                // the configured state. It also goes into a catalog mapped to equipo1's nickname
                // before being attached to equipo1. A SimocaNoCatalogException from this block is
                // only printed.
                try {
                    FailureModeRf fm1 = new FailureModeRf("mf1");
                    List<ISO> listFms = new ArrayList<>();
                    listFms.add(fm1);
                    ws.getChain().getSimocaManager().getData().setListFms(listFms);
        
                    CatalogRf cata = new CatalogRf("cata", "cata");
                    cata.addFailureMode(fm1);
                    ws.getChain().getSimocaManager().getData().getListCatalogs().add(cata);
                    ws.getChain().getSimocaManager().getData().getMapSsToCatalog().put(equipo1.getNickname(), cata);
                    ws.getChain().getSimocaManager().addFailureModeToSs(fm1, equipo1);
                } catch (SimocaNoCatalogException ex) {
                    ex.printStackTrace();
                }
                
                // No owner window, and "Repo" as the preset repository name.
                RmesRepositoryCreateDialog dialog = new RmesRepositoryCreateDialog(null, ws.getChain(), "Repo");
                dialog.showMe();
            }
        });
    }
    
    //Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAddFiles;
    private JButton buttonAnalize;
    private JButton buttonClose;
    private JButton buttonCreate;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JLabel labelFailureModeIcon;
    private JLabel labelTime;
    /**
     * Shows the absolute paths of files through the model set in initValues.
     */
    private JList<String> listFiles;
    private JPanel panelButtonsAreaLeft;
    private JPanel panelButtonsAreaRight;
    private JPanel panelCenter;
    private JPanel panelFilesArea;
    private JPanel panelNameArea;
    private JPanel panelProgressArea;
    private JPanel panelSouth;
    /**
     * Indeterminate while a worker runs; its text carries the analyzer's messages.
     */
    private JProgressBar progress;
    private JScrollPane scroll;
    private JTextField textName;
    // End of variables declaration//GEN-END:variables
}
