/*
 * Lets the user export OPM data. One radio group chooses the source: Plan uses the indicator's
 * base system and Datos uses its system. The other group chooses the format, and Export dispatches
 * through exportar before disposing the dialog. CSV asks for a file and writes the tuples produced
 * by OPMExporterTask; the repository format writes the same tuples to a temporary file and feeds
 * it to a new repository under a unique name; Project and Budget ask for a file and run their own
 * exporter tasks. Each long step runs through Utilities.runIndeterminateTask with this dialog as
 * parent.
 */
package cl.cgs.opm.ide.dialog.exportar;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.exporter.OPMExporterTask;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.task.exporter.budget.OPMBudgetExporterTask;
import cl.cgs.opm.core.elements.task.exporter.project.exporter.OpmProjectExporter;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveBudgetFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveProjectXmlFileChooser;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.SingleCsvExporter;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class OPMExportDialog extends JDialog {

    /**
     * The reports group holds Catalogo, Datos and Plan, and the format group holds CSV, Project,
     * Repo, SAP and Budget; a ButtonGroup keeps at most one button selected in each.
     */
    private ButtonGroup groupReports;
    private ButtonGroup groupFormat;
    /**
     * Supplies the systems to export: getBase for Plan and getSystem for Datos.
     */
    private final OPMIndicator ind;
    private JButton closeButton;
    private JButton exportButton;
    private JPanel formatPanel;
    private JPanel jPanel2;
    private JPanel optionsPanel;
    private JRadioButton radioBudget;
    private JRadioButton radioCatalogo;
    private JRadioButton radioCsv;
    private JRadioButton radioDatos;
    private JRadioButton radioPlan;
    private JRadioButton radioProject;
    private JRadioButton radioRepo;
    private JRadioButton radioSap;
    private JPanel reportPanel;
    private JPanel reportsPanel;

    private OPMExportDialog(Frame parent, boolean modal, OPMIndicator ind) {
        super(parent, OPMKeys.Exportar, modal);
        // initComponents must come first because i18n and setRadiosGroup use the buttons it
        // creates; i18n replaces the placeholder texts. The groups are formed before the default
        // selections are made, so CSV and Plan start selected, and Catalogo and SAP start
        // disabled.
        initComponents();
        i18n();
        setRadiosGroup();
        radioCsv.setSelected(true);
        radioPlan.setSelected(true);
        radioProject.setEnabled(true);
        radioSap.setEnabled(false);
        radioCatalogo.setEnabled(false);
        // ind is read only when Export is pressed, after construction, so assigning it last is
        // enough.
        this.ind = ind;
    }

    public OPMExportDialog(OPMIndicator ind) {
        // The owner is a new Frame and the dialog is always modal, so showMe blocks until the
        // dialog closes.
        this(new Frame(), true, ind);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        reportsPanel = new JPanel();
        reportPanel = new JPanel();
        radioPlan = new JRadioButton();
        radioDatos = new JRadioButton();
        radioCatalogo = new JRadioButton();
        formatPanel = new JPanel();
        jPanel2 = new JPanel();
        radioCsv = new JRadioButton();
        radioRepo = new JRadioButton();
        radioProject = new JRadioButton();
        radioSap = new JRadioButton();
        radioBudget = new JRadioButton();
        optionsPanel = new JPanel();
        exportButton = new JButton();
        closeButton = new JButton();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));

        reportsPanel.setLayout(new BorderLayout());

        reportPanel.setLayout(new BoxLayout(reportPanel, BoxLayout.PAGE_AXIS));

        radioPlan.setText("jRadioButton1");
        radioPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioPlanActionPerformed(evt);
            }
        });
        reportPanel.add(radioPlan);

        radioDatos.setText("jRadioButton1");
        radioDatos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioDatosActionPerformed(evt);
            }
        });
        reportPanel.add(radioDatos);

        radioCatalogo.setText("jRadioButton1");
        radioCatalogo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioCatalogoActionPerformed(evt);
            }
        });
        reportPanel.add(radioCatalogo);

        reportsPanel.add(reportPanel, BorderLayout.PAGE_START);

        getContentPane().add(reportsPanel);

        formatPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.PAGE_AXIS));

        radioCsv.setText("jRadioButton1");
        radioCsv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioCsvActionPerformed(evt);
            }
        });
        jPanel2.add(radioCsv);

        radioRepo.setText("jRadioButton1");
        radioRepo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioRepoActionPerformed(evt);
            }
        });
        jPanel2.add(radioRepo);

        radioProject.setText("jRadioButton1");
        radioProject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioProjectActionPerformed(evt);
            }
        });
        jPanel2.add(radioProject);

        radioSap.setText("jRadioButton1");
        radioSap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioSapActionPerformed(evt);
            }
        });
        jPanel2.add(radioSap);

        // Budget has no listener, so choosing it changes no other button.
        radioBudget.setText("jRadioButton1");
        jPanel2.add(radioBudget);

        formatPanel.add(jPanel2);

        getContentPane().add(formatPanel);

        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        exportButton.setText("jButton1");
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(exportButton);

        closeButton.setText("jButton2");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(closeButton);

        getContentPane().add(optionsPanel);

        pack();
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private void exportButtonActionPerformed(ActionEvent evt) {
        // The export runs in full, including any file choosers and messages, and the dialog is
        // disposed afterwards even if nothing was exported.
        exportar();
        dispose();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void radioCsvActionPerformed(ActionEvent evt) {
    }

    private void radioSapActionPerformed(ActionEvent evt) {
    }

    private void radioProjectActionPerformed(ActionEvent evt) {
    }

    private void radioRepoActionPerformed(ActionEvent evt) {
    }

    private void radioCatalogoActionPerformed(ActionEvent evt) {
        // Picking Plan or Catalogo resets the format to CSV and re-enables Repo; picking Datos
        // leaves the format as it was.
        radioCsv.setSelected(true);
        radioRepo.setEnabled(true);
    }

    private void radioDatosActionPerformed(ActionEvent evt) {
    }

    private void radioPlanActionPerformed(ActionEvent evt) {
        radioCsv.setSelected(true);
        radioRepo.setEnabled(true);
    }

    public void showMe() {
        // Base size 400x400 with 0.8 factors via Utilities.adjustSize, then centered on screen.
        setSize(Utilities.adjustSize(400, 400, .8, .8));
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void i18n() {
        radioCatalogo.setText(OPMKeys.Catalogo_Recursos);
        radioCsv.setText(OPMKeys.Csv);
        radioDatos.setText(OPMKeys.Datos);
        radioPlan.setText(OPMKeys.Plan);
        radioProject.setText(OPMKeys.Project);
        radioRepo.setText(OPMKeys.Repositorio);
        radioSap.setText(OPMKeys.SAP);
        radioBudget.setText(OPMKeys.Budget);

        exportButton.setText(OPMKeys.Exportar);
        closeButton.setText(OPMKeys.Cerrar);
    }

    private void setRadiosGroup() {
        groupReports = new ButtonGroup();
        groupFormat = new ButtonGroup();

        groupReports.add(radioCatalogo);
        groupReports.add(radioDatos);
        groupReports.add(radioPlan);

        groupFormat.add(radioCsv);
        groupFormat.add(radioProject);
        groupFormat.add(radioRepo);
        groupFormat.add(radioSap);
        groupFormat.add(radioBudget);
    }

    private void exportar() {
        // The source decides which system is passed on and the format decides which method runs. A
        // combination with no branch, such as SAP as format or Catalogo as source, exports
        // nothing, and the dialog still closes.
        if (radioPlan.isSelected()) {

            if (radioCsv.isSelected()) {
                exportTuplesCsv(ind.getBase());
            } else if (radioRepo.isSelected()) {
                // The repository name starts from the key OPM_PLAN or OPM_SIM, not from a file
                // name.
                exportarRepo(ind.getBase(), OPMKeys.OPM_PLAN);
            } else if (radioProject.isSelected()) {
                exportarProject(ind.getBase());
            } else if (radioBudget.isSelected()) {
                exportarBudget(ind.getBase());
            }

        } else if (radioDatos.isSelected()) {
            if (radioCsv.isSelected()) {
                exportTuplesCsv(ind.getSystem());
            } else if (radioRepo.isSelected()) {
                exportarRepo(ind.getSystem(), OPMKeys.OPM_SIM);
            } else if (radioProject.isSelected()) {
                exportarProject(ind.getSystem());
            } else if (radioBudget.isSelected()) {
                exportarBudget(ind.getSystem());
            }
        }
    }

    private void exportarProject(OPMSystem base) {

        MesSaveProjectXmlFileChooser fc = new MesSaveProjectXmlFileChooser(this);
        // A null result from getData skips the export; otherwise the exporter gets the full
        // exportable path and the bare file name.
        MesDataFileChooser fcData = fc.getData();
        if (fcData != null) {
            String filename = fcData.getExportableFileName();
            String shortname = fcData.getFile().getName();
            OpmProjectExporter exporter = new OpmProjectExporter(base, filename, shortname, this);
            Utilities.runIndeterminateTask(this, exporter);
        }

    }

    /**
     * Creates only a missing parent directory, and only one level, since mkdir does not create
     * ancestors; the file itself is not created, only its File object is returned.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File fileDir = file.getParentFile();
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return file;
    }

    private void exportarRepo(OPMSystem exportable, String base) {
        OPMExporterTask task = new OPMExporterTask(exportable.getAsSubsystem());
        // The tuples are read right after this call, so this step relies on runIndeterminateTask
        // having finished the task when it returns.
        Utilities.runIndeterminateTask(this, task);
        List<Tuple> tuples = task.getTuples();
        // The path is fixed to a file named repo in java.io.tmpdir and is passed both to
        // createFile and to the exporter.
        String fileName = new File(System.getProperty("java.io.tmpdir"), "repo").getPath();
        File file = createFile(fileName);
        List<File> files = new ArrayList<>();
        try {
            SingleCsvExporter singleCsvEporter = new SingleCsvExporter(fileName, tuples, null);
            singleCsvEporter.export();
        } catch (CsvExporterException exc) {
            exc.printStackTrace();
        }
        files.add(file);
        // The same chain from OpmDataController is used both for the name lookup and for creating
        // the repository.
        String name = getNameRepositorio(base, OpmDataController.getChain());
        createNewRepository(this, files, OpmDataController.getChain(), name);
    }

    private static boolean createNewRepository(Window parent, List<File> files, Chain chain, String repositoryName) {

        // The processor is built from the files, the chain and the name; the pre-update task runs
        // it, and RepositoryUtilities.handle then returns repository data or null. The message
        // shown and the boolean result both follow from that null check.
        RepositoryUpdateCsvProcessor processor = new RepositoryUpdateCsvProcessor(files, chain, repositoryName);
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(processor);
        Utilities.runIndeterminateTask(parent, task);
        BasicRepositoryData basicRepositoryData = RepositoryUtilities.handle(parent, task, chain);

        if (basicRepositoryData != null) {
            JOptionPane.showMessageDialog(parent, Keys.Tuplas_importadas_correctamente_al_repositorio_RMES);
            return true;
        } else {
            JOptionPane.showMessageDialog(parent, Keys.Creacion_de_repositorio_no_realizada);
            return false;
        }
    }

    // Appends "_<n>" to the name until no existing repository alias matches it
    private String getNameRepositorio(String name, Chain chain) {
        // Example with aliases "P" and "P_0" and name "P": the first pass finds "P" and tries
        // "P_0" with i now 1; the second pass finds "P_0" and tries "P_1"; the third pass finds no
        // match and returns "P_1". Suffixes go 0, 1, 2 and so on, and the search ends at the first
        // free one.
        int i = 0;
        boolean nameValid = false;
        String file;
        String newName = name;
        List<IRepository> repos = chain.getRepositoryManager().getRepositories();
        // Each pass checks every repository; a match only clears the flag, so the whole list is
        // scanned before the loop decides.
        while (!nameValid) {
            nameValid = true;
            for (IRepository rep : repos) {
                file = rep.getAlias();
                if (file.equals(newName)) {
                    nameValid = false;
                }
            }
            if (!nameValid) {
                newName = name + "_" + i;
            }
            i++;
        }
        return newName;
    }

    private void exportTuplesCsv(OPMSystem exportable) {

        // Tuples are extracted before the file chooser opens, so the extraction also runs when the
        // chooser then yields no file.
        OPMExporterTask task = new OPMExporterTask(exportable.getAsSubsystem());
        Utilities.runIndeterminateTask(this, task);

        List<Tuple> tuples = task.getTuples();

        try {

            MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(this);
            // A null result skips writing and shows no message.
            MesDataFileChooser fcData = fc.getData();
            if (fcData != null) {
                String filename = fcData.getExportableFileName();
                SingleCsvExporter singleCsvEporter = new SingleCsvExporter(filename, tuples, null);
                singleCsvEporter.export();
                // The success message is shown only if the export did not throw; a failure is
                // printed and shown to the user.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            }
        } catch (CsvExporterException exc) {
            exc.printStackTrace();
            JOptionPane.showMessageDialog(this, exc.getMessage(), OPMKeys.Exportar, JOptionPane.ERROR_MESSAGE);
        }
    }

    private void exportarBudget(OPMSystem base) {
        // A null chooser result skips the export; otherwise the budget task gets the subsystem,
        // this dialog as parent and the chosen file name.
        MesSaveBudgetFileChooser fc = new MesSaveBudgetFileChooser(this);
        MesDataFileChooser fcData = fc.getData();
        if (fcData != null) {
            String filename = fcData.getExportableFileName();
            Utilities.runIndeterminateTask(this, new OPMBudgetExporterTask(base.getAsSubsystem(), this, filename));
        }
    }

}
