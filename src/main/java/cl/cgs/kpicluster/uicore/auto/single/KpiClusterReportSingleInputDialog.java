/*
 * Builds a modal dialog that collects the options for a single-cluster report: which KPIs to
 * include, which mean times and Pareto charts to show, the top-N limits and the title, subtitle
 * and area texts. The constructor lays out the widgets, then i18n replaces their placeholder texts
 * and installs spinner models seeded from the model's current input, and initValues fills empty
 * defaults and copies the rest of that input into the controls. Accepting runs setInput, which
 * builds a new KpiClusterReportSingleInput from the controls and sets ok; cancelling clears both.
 * Callers run showMe, which blocks while the dialog is open, and then read isOk and getInput. Each
 * KPI row can also open a goals dialog for its own indicator.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainGoalsManagerDialog;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

/**
 * The dialog's result lives only in the ok and input fields; the widgets are read once, when the
 * user accepts or when setInputDefault is called.
 */
public class KpiClusterReportSingleInputDialog extends JDialog {

    /**
     * Owner of this dialog, reused as the parent of every goals dialog opened from a KPI row.
     */
    private Window window;
    /**
     * Supplies the starting values through getInput and the context and node used by initValues
     * and the goals buttons; initValues writes defaults into the object that getInput returns.
     */
    private KpiClusterReportSingleOutputModel model;
    /**
     * Order matters: setInput pairs kpis[i] with the i-th component of panelPerformanceKpisArea,
     * which holds because initValues adds one row per KPI in this same order and nothing else is
     * added to that panel.
     */
    private IIndicator[] kpis;

    /**
     * Stays false until the user accepts or setInputDefault runs; cancelling sets it back to
     * false.
     */
    private boolean ok;
    /**
     * Null until setInput or setInputDefault builds it; cancelling sets it back to null.
     */
    private KpiClusterReportSingleInput input;

    public KpiClusterReportSingleInputDialog(Window window,
                                             KpiClusterReportSingleOutputModel model, IIndicator[] kpis) {
        // Application modality makes setVisible in showMe block until the dialog is disposed, so
        // the caller can read the result right after showMe returns.
        super(window, Utilities.getString("Generar_Reporte"),
                Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.model = model;
        this.kpis = kpis;

        // initComponents must run first because i18n and initValues use the widget fields it
        // creates, and i18n must install the spinner models before setInput can read Integer
        // values from them.
        initComponents();
        i18n();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents with translated ones, and gives each
     * top-N spinner its bounded number model.
     */
    private void i18n() {
        buttonAceptar.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);

        labelTiemposMedios.setText(Keys.Tiempos_Medios);
        labelParetoPorHoras.setText(Keys.get("Pareto_por_Horas"));
        labelParetoPorCantidad.setText(Keys.get("Pareto_por_Cantidad"));
        labelNombreReporte.setText(Keys.get("Nombre_Reporte"));
        labelTopN.setText(Keys.get("Maximo_Numero_de_Equipos"));
        // The subtitle labels append their number to the translated key text, so the three rows
        // read as that text followed by 1, 2 and 3.
        labelSubtitulo1.setText(Keys.get("Subtitulo") + 1);
        labelSubtitulo2.setText(Keys.get("Subtitulo") + 2);
        labelSubtitulo3.setText(Keys.get("Subtitulo") + 3);
        labelArea.setText(Keys.get("Area"));

        chkMTBF.setText(Keys.MTBF);
        chkMTBS.setText(Keys.MTBS);
        chkMTTR.setText(Keys.MTTR);
        chkMTTS.setText(Keys.MTTS);

        labelTopNAvail.setText(Keys.Disponibilidad);
        labelTopNMTFB.setText(Keys.MTBF);
        labelTopNMTTR.setText(Keys.MTTR);
        labelJackKnife.setText(Keys.Jack_Knife);

        // Each spinner allows 3 to 20 in steps of 1, starting from the stored value: with a stored
        // 10 the arrows give 9 or 11, and typing stops at 3 or 20. SpinnerNumberModel throws
        // IllegalArgumentException when the starting value lies outside its bounds, so each stored
        // top-N value must already be between 3 and 20. Because the model is built from int
        // arguments, getValue returns Integer, which the casts in setInput depend on.
        spinnertopNAvail.setModel(new SpinnerNumberModel(
                model.getInput().getTopnAvail(), 3, 20, 1));
        spinnertopNMTBF.setModel(new SpinnerNumberModel(model.getInput()
                .getTopnMTBF(), 3, 20, 1));
        spinnertopNMTTR.setModel(new SpinnerNumberModel(model.getInput()
                .getTopnMTTR(), 3, 20, 1));
        spinnertopNJackKnife.setModel(new SpinnerNumberModel(model.getInput()
                .getTopnJK(), 3, 20, 1));

    }

    /**
     * Fills the controls from the model's input. It takes the context's first selected node as a
     * KpiClusterLosNode, so at least one node must be selected and that node must be of that type.
     */
    private void initValues() {
        optionPanel.setBorder(new EmptyBorder(15, 15, 15, 15));

        // Datos de entrada de reporte
        KpiClusterLosNode losNode = (KpiClusterLosNode) model.getContext()
                .getSelectedNodes()[0];
        KpiClusterReportSingleInput inputFromModel = model.getInput();
        // An empty title is replaced by the translated default title, and an empty first subtitle
        // by the node's name; both getters must return non-null strings for isEmpty to work. The
        // replacements are written into the model's input object before they are copied into the
        // text fields below.
        if (inputFromModel.getReportTitle().isEmpty())
            inputFromModel.setReportTitle(Keys
                    .get("Reporte_de_Cluster_Unico"));
        if (inputFromModel.getSubt1().isEmpty())
            inputFromModel.setSubt1(losNode.getName());

        // Registro de KPI method checkbox
        panelPerformanceKpisArea.setBorder(new EmptyBorder(1, 1, 20, 1));

        // Adds one row per KPI in array order, pre-checked from the goal flag stored for that KPI.
        // This order is what setInput relies on when it reads the rows back by index.
        for (IIndicator kpi : kpis) {
            boolean isChecked = inputFromModel.getGoal(kpi);
            panelPerformanceKpisArea.add(new PerformanceKpiPanel(kpi, isChecked));
        }

        // Registro de Promedios de tiempos
        chkMTBF.setSelected(inputFromModel.hasMtbf());
        // The mean-time and Pareto checkboxes start from the stored flags, so reopening the dialog
        // with the same input shows the earlier choices.
        chkMTBS.setSelected(inputFromModel.hasMtbs());
        chkMTTR.setSelected(inputFromModel.hasMttr());
        chkMTTS.setSelected(inputFromModel.hasMtts());
        // Registro de Pareto
        chkParetoPorCantidad.setSelected(inputFromModel.hasParetoCantidad());
        chkParetoPorHoras.setSelected(inputFromModel.hasParetoHoras());

        // All five text fields get a LimitedCharacterRow document built with 100. The texts are
        // set only after these documents are installed, so they go into the new documents and not
        // into the default ones that setDocument discards.
        txtFieldNombreReporte.setDocument(new LimitedCharacterRow(100));
        txtFieldArea.setDocument(new LimitedCharacterRow(100));
        txtFieldSubtitulo1.setDocument(new LimitedCharacterRow(100));
        txtFieldSubtitulo2.setDocument(new LimitedCharacterRow(100));
        txtFieldSubtitulo3.setDocument(new LimitedCharacterRow(100));

        // Entrada de datos de Textos
        txtFieldNombreReporte.setText(inputFromModel.getReportTitle());
        txtFieldArea.setText(inputFromModel.getArea());
        txtFieldSubtitulo1.setText(inputFromModel.getSubt1());
        txtFieldSubtitulo2.setText(inputFromModel.getSubt2());
        txtFieldSubtitulo3.setText(inputFromModel.getSubt3());
    }

    /**
     * Uses a fixed 660 by 630 size that overrides the packed size, and centers the dialog on the
     * screen because no reference component is given. The call returns only after the dialog is
     * disposed by Accept, Cancel or the close box.
     */
    public void showMe() {
        setSize(660, 630);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * True only after Accept or setInputDefault; the close box leaves the previous value.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * The options built from the controls, or null if the user cancelled or nothing has been
     * accepted yet.
     */
    public KpiClusterReportSingleInput getInput() {
        return input;
    }

    /**
     * One row of the KPI area: the KPI title in a left column, then an Include checkbox and a
     * Goals button. The checkbox is the only part that setInput reads back.
     */
    private class PerformanceKpiPanel extends JPanel {

        private JPanel panelKey;
        private JPanel panelValue;

        private JLabel label;
        private JCheckBox check;
        private JButton button;

        public PerformanceKpiPanel(IIndicator kpi, boolean isChecked) {
            setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

            panelKey = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // The 250-pixel label column matches the label columns of the other rows, so all
            // controls line up vertically.
            panelKey.setMaximumSize(new Dimension(250, Short.MAX_VALUE));
            panelKey.setMinimumSize(new Dimension(10, 10));
            panelKey.setPreferredSize(new Dimension(250, 25));

            panelValue = new JPanel(new FlowLayout(FlowLayout.LEFT));

            label = new JLabel(KpiClusterAutoUtils.getTitle(kpi));
            panelKey.add(label);
            add(panelKey);

            // Starts from the stored goal flag; setInput reads its state back through getCheck.
            check = new JCheckBox(Keys.get("Incluir"), isChecked);
            button = new JButton(Keys.get("Metas"));

            panelValue.add(check);
            panelValue.add(button);
            add(panelValue);


            //accion del boton
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {

                    // The context, node and selected KPIs are fetched when the button is clicked,
                    // not when the row is built. The node comes from model.getLosNode and not from
                    // the selected node that initValues uses. The local kpis list is the KPI
                    // manager's current selection and hides the outer kpis array; the row's own
                    // KPI is passed separately as the one to open.
                    KpiClusterContext context = model.getContext();
                    KpiClusterLosNode losNode = model.getLosNode();
                    List<IIndicator> kpis = context.getKpiManager().getSelectedKpis();

                    KpiClusterMainGoalsManagerDialog dialog = new KpiClusterMainGoalsManagerDialog(
                            window, context, losNode, kpis, kpi);
                    // Nothing is read back from the goals dialog here, and the row's Include
                    // checkbox is left as it was.
                    dialog.showMe();
                }
            });

            // Capping the height at 30 keeps the vertical BoxLayout from stretching KPI rows when
            // the dialog is taller than its content.
            setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
            setMinimumSize(new Dimension(10, 10));

        }

        public JCheckBox getCheck() {
            return check;
        }
    }

    /**
     * Builds a new KpiClusterReportSingleInput from the current state of every control and marks
     * the dialog as accepted. The model's input is not changed. The Accept button calls it and
     * then disposes the dialog.
     */
    public void setInput() {
        ok = true;
        input = new KpiClusterReportSingleInput();

        // Reads row i back as a PerformanceKpiPanel, so the KPI area must hold exactly one row per
        // KPI in the order of kpis; extra or missing components would break the cast or the index.
        for (int i = 0; i < kpis.length; i++) {
            IIndicator kpi = kpis[i];
            input.setGoal(kpi,
                    ((PerformanceKpiPanel) panelPerformanceKpisArea
                            .getComponent(i)).getCheck().isSelected());
        }

        input.setMtbf(chkMTBF.isSelected());
        input.setMtbs(chkMTBS.isSelected());
        input.setMttr(chkMTTR.isSelected());
        input.setMtts(chkMTTS.isSelected());

        input.setReportTitle(txtFieldNombreReporte.getText());
        input.setArea(txtFieldArea.getText());
        input.setSubt1(txtFieldSubtitulo1.getText());
        input.setSubt2(txtFieldSubtitulo2.getText());
        input.setSubt3(txtFieldSubtitulo3.getText());

        input.setHasParetoCantidad(chkParetoPorCantidad.isSelected());
        input.setHasParetoHoras(chkParetoPorHoras.isSelected());
        // The casts to Integer work because every spinner model in i18n was built from int values.
        input.setTopnAvail(((Integer) spinnertopNAvail.getValue()).intValue());
        input.setTopnMTBF(((Integer) spinnertopNMTBF.getValue()).intValue());
        input.setTopnMTTR(((Integer) spinnertopNMTTR.getValue()).intValue());
        input.setTopnJK(((Integer) spinnertopNJackKnife.getValue()).intValue());
    }

    /**
     * Marca la entrada como aceptada con valores por defecto: sin metas por
     * KPI y con MTBF activado; el resto se toma de los campos del dialogo.
     **/
    public void setInputDefault() {
        // Unlike Accept, this does not dispose the dialog; the caller decides whether to close or
        // show it. The KPI Include checkboxes and the MTBF checkbox are ignored here.
        ok = true;
        input = new KpiClusterReportSingleInput();

        for (int i = 0; i < kpis.length; i++) {
            IIndicator kpi = kpis[i];
            input.setGoal(kpi,
                    false);
        }

        input.setMtbf(true);
        input.setMtbs(chkMTBS.isSelected());
        input.setMttr(chkMTTR.isSelected());
        input.setMtts(chkMTTS.isSelected());
        input.setReportTitle(txtFieldNombreReporte.getText());
        input.setArea(txtFieldArea.getText());
        input.setSubt1(txtFieldSubtitulo1.getText());
        input.setSubt2(txtFieldSubtitulo2.getText());
        input.setSubt3(txtFieldSubtitulo3.getText());

        input.setHasParetoCantidad(chkParetoPorCantidad.isSelected());
        input.setHasParetoHoras(chkParetoPorHoras.isSelected());
        input.setTopnAvail(((Integer) spinnertopNAvail.getValue()).intValue());
        input.setTopnMTBF(((Integer) spinnertopNMTBF.getValue()).intValue());
        input.setTopnMTTR(((Integer) spinnertopNMTTR.getValue()).intValue());
        input.setTopnJK(((Integer) spinnertopNJackKnife.getValue()).intValue());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        optionPanel = new JPanel();
        panelPerformanceKpisArea = new JPanel();
        panelMeanTimes = new JPanel();
        jPanel4 = new JPanel();
        labelTiemposMedios = new JLabel();
        jPanel5 = new JPanel();
        chkMTBF = new JCheckBox();
        chkMTTR = new JCheckBox();
        chkMTBS = new JCheckBox();
        chkMTTS = new JCheckBox();
        panelParetoHours = new JPanel();
        jPanel14 = new JPanel();
        labelParetoPorHoras = new JLabel();
        jPanel15 = new JPanel();
        chkParetoPorHoras = new JCheckBox();
        panelParetoCount = new JPanel();
        jPanel17 = new JPanel();
        labelParetoPorCantidad = new JLabel();
        jPanel18 = new JPanel();
        chkParetoPorCantidad = new JCheckBox();
        panelTopN = new JPanel();
        panelTopNName = new JPanel();
        labelTopN = new JLabel();
        panelTopNNumber = new JPanel();
        jPanel1 = new JPanel();
        labelTopNAvail = new JLabel();
        spinnertopNAvail = new JSpinner();
        jPanel2 = new JPanel();
        labelTopNMTFB = new JLabel();
        spinnertopNMTBF = new JSpinner();
        jPanel3 = new JPanel();
        labelTopNMTTR = new JLabel();
        spinnertopNMTTR = new JSpinner();
        jPanel6 = new JPanel();
        labelJackKnife = new JLabel();
        spinnertopNJackKnife = new JSpinner();
        panelTItle = new JPanel();
        jPanel20 = new JPanel();
        labelNombreReporte = new JLabel();
        jPanel21 = new JPanel();
        txtFieldNombreReporte = new JTextField();
        panelSubtitle01 = new JPanel();
        jPanel23 = new JPanel();
        labelSubtitulo1 = new JLabel();
        jPanel24 = new JPanel();
        txtFieldSubtitulo1 = new JTextField();
        panelSubtitle02 = new JPanel();
        jPanel26 = new JPanel();
        labelSubtitulo2 = new JLabel();
        jPanel27 = new JPanel();
        txtFieldSubtitulo2 = new JTextField();
        panelSubtitle03 = new JPanel();
        jPanel29 = new JPanel();
        labelSubtitulo3 = new JLabel();
        jPanel30 = new JPanel();
        txtFieldSubtitulo3 = new JTextField();
        panelArea = new JPanel();
        jPanel32 = new JPanel();
        labelArea = new JLabel();
        jPanel33 = new JPanel();
        txtFieldArea = new JTextField();
        buttonPanel = new JPanel();
        buttonAceptar = new JButton();
        buttonCancel = new JButton();

        // Closing with the title bar disposes the dialog without touching ok or input, so a first
        // close leaves ok false and input null, the same result as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // optionPanel stacks the option rows from top to bottom. Each row is a horizontal
        // BoxLayout holding a 250-pixel label column and a value column.
        optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.PAGE_AXIS));

        // Left empty here; initValues fills it with one PerformanceKpiPanel per KPI.
        panelPerformanceKpisArea.setLayout(new BoxLayout(
                panelPerformanceKpisArea, BoxLayout.Y_AXIS));

        optionPanel.add(panelPerformanceKpisArea);

        // Width 32767, the Short.MAX_VALUE used elsewhere in this dialog, lets a row stretch
        // sideways, while the small maximum height keeps BoxLayout from growing it vertically.
        panelMeanTimes.setMaximumSize(new Dimension(32767, 50));
        panelMeanTimes
                .setLayout(new BoxLayout(panelMeanTimes, BoxLayout.LINE_AXIS));

        jPanel4.setMaximumSize(new Dimension(250, 32767));
        jPanel4.setPreferredSize(new Dimension(250, 25));
        jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Bracketed texts here are placeholders that i18n overwrites right after this method
        // returns.
        labelTiemposMedios.setText("<Tiempos_Medios>");
        jPanel4.add(labelTiemposMedios);

        panelMeanTimes.add(jPanel4);

        jPanel5.setMinimumSize(new Dimension(30, 33));
        jPanel5.setPreferredSize(new Dimension(350, 33));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        chkMTBF.setText("<MTBF>");
        jPanel5.add(chkMTBF);

        chkMTTR.setText("<MTTR>");
        jPanel5.add(chkMTTR);

        chkMTBS.setText("<MTBS>");
        jPanel5.add(chkMTBS);

        chkMTTS.setText("<MTTS>");
        jPanel5.add(chkMTTS);

        panelMeanTimes.add(jPanel5);

        optionPanel.add(panelMeanTimes);

        panelParetoHours.setMaximumSize(new Dimension(32767, 26));
        panelParetoHours.setMinimumSize(new Dimension(187, 26));
        panelParetoHours.setPreferredSize(new Dimension(281, 26));
        panelParetoHours.setLayout(new BoxLayout(panelParetoHours,
                BoxLayout.LINE_AXIS));

        jPanel14.setMaximumSize(new Dimension(250, 32767));
        jPanel14.setPreferredSize(new Dimension(250, 25));
        jPanel14.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelParetoPorHoras.setText("<Pareto_por_Horas>");
        jPanel14.add(labelParetoPorHoras);

        panelParetoHours.add(jPanel14);

        jPanel15.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel15.add(chkParetoPorHoras);

        panelParetoHours.add(jPanel15);

        optionPanel.add(panelParetoHours);

        panelParetoCount.setMaximumSize(new Dimension(32767, 50));
        panelParetoCount.setMinimumSize(new Dimension(209, 26));
        panelParetoCount.setPreferredSize(new Dimension(281, 26));
        panelParetoCount.setLayout(new BoxLayout(panelParetoCount,
                BoxLayout.LINE_AXIS));

        jPanel17.setMaximumSize(new Dimension(250, 32767));
        jPanel17.setPreferredSize(new Dimension(250, 25));
        jPanel17.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelParetoPorCantidad.setText("<Pareto_por_Cantidad>");
        jPanel17.add(labelParetoPorCantidad);

        panelParetoCount.add(jPanel17);

        jPanel18.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel18.add(chkParetoPorCantidad);

        panelParetoCount.add(jPanel18);

        optionPanel.add(panelParetoCount);

        panelTopN.setMaximumSize(new Dimension(32767, 120));
        panelTopN.setMinimumSize(new Dimension(393, 26));
        panelTopN.setPreferredSize(new Dimension(580, 26));
        panelTopN.setLayout(new BoxLayout(panelTopN, BoxLayout.LINE_AXIS));

        panelTopNName.setMaximumSize(new Dimension(250, 32767));
        panelTopNName.setPreferredSize(new Dimension(250, 25));
        panelTopNName.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTopN.setText("<Top N>");
        panelTopNName.add(labelTopN);

        panelTopN.add(panelTopNName);

        // The top-N value column stacks four label-and-spinner rows vertically, and the whole
        // top-N row is capped at 120 pixels high.
        panelTopNNumber.setMaximumSize(new Dimension(32767, 2000));
        panelTopNNumber.setMinimumSize(new Dimension(330, 29));
        panelTopNNumber.setPreferredSize(new Dimension(330, 150));
        panelTopNNumber.setLayout(new BoxLayout(panelTopNNumber,
                BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new Dimension(32767, 25));
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTopNAvail.setText("<Avail>");
        // A fixed 150-pixel label width makes the four top-N spinners start at the same horizontal
        // position.
        labelTopNAvail.setPreferredSize(new Dimension(150, 19));
        jPanel1.add(labelTopNAvail);

        jPanel1.add(spinnertopNAvail);

        panelTopNNumber.add(jPanel1);

        jPanel2.setMaximumSize(new Dimension(32767, 25));
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTopNMTFB.setText("<MTBF>");
        labelTopNMTFB.setPreferredSize(new Dimension(150, 19));
        jPanel2.add(labelTopNMTFB);

        jPanel2.add(spinnertopNMTBF);

        panelTopNNumber.add(jPanel2);

        jPanel3.setMaximumSize(new Dimension(32767, 25));
        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTopNMTTR.setText("<MTTR>");
        labelTopNMTTR.setPreferredSize(new Dimension(150, 19));
        jPanel3.add(labelTopNMTTR);

        jPanel3.add(spinnertopNMTTR);

        panelTopNNumber.add(jPanel3);

        jPanel6.setMaximumSize(new Dimension(32767, 25));
        jPanel6.setMinimumSize(new Dimension(76, 10));
        jPanel6.setPreferredSize(new Dimension(76, 25));
        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelJackKnife.setText("<JK>");
        labelJackKnife.setPreferredSize(new Dimension(150, 19));
        jPanel6.add(labelJackKnife);

        jPanel6.add(spinnertopNJackKnife);

        panelTopNNumber.add(jPanel6);

        panelTopN.add(panelTopNNumber);

        optionPanel.add(panelTopN);

        panelTItle.setMaximumSize(new Dimension(32767, 26));
        panelTItle.setMinimumSize(new Dimension(478, 26));
        panelTItle.setPreferredSize(new Dimension(580, 26));
        panelTItle.setLayout(new BoxLayout(panelTItle, BoxLayout.LINE_AXIS));

        jPanel20.setMaximumSize(new Dimension(250, 32767));
        jPanel20.setPreferredSize(new Dimension(250, 25));
        jPanel20.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelNombreReporte.setText("<Titulo>");
        jPanel20.add(labelNombreReporte);

        panelTItle.add(jPanel20);

        jPanel21.setToolTipText("");
        jPanel21.setMinimumSize(new Dimension(330, 29));
        jPanel21.setPreferredSize(new Dimension(330, 29));
        jPanel21.setLayout(new FlowLayout(FlowLayout.LEFT));

        txtFieldNombreReporte.setToolTipText("");
        // The text fields are 325 pixels wide inside 330-pixel holders, which leaves room for the
        // FlowLayout gaps.
        txtFieldNombreReporte.setPreferredSize(new Dimension(325, 19));
        jPanel21.add(txtFieldNombreReporte);

        panelTItle.add(jPanel21);

        optionPanel.add(panelTItle);

        panelSubtitle01.setMaximumSize(new Dimension(32767, 26));
        panelSubtitle01.setMinimumSize(new Dimension(433, 26));
        panelSubtitle01.setPreferredSize(new Dimension(580, 26));
        panelSubtitle01.setLayout(new BoxLayout(panelSubtitle01, BoxLayout.LINE_AXIS));

        jPanel23.setMaximumSize(new Dimension(250, 32767));
        jPanel23.setPreferredSize(new Dimension(250, 25));
        jPanel23.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubtitulo1.setText("<Subtitulo1>");
        jPanel23.add(labelSubtitulo1);

        panelSubtitle01.add(jPanel23);

        jPanel24.setMinimumSize(new Dimension(330, 29));
        jPanel24.setPreferredSize(new Dimension(330, 29));
        jPanel24.setLayout(new FlowLayout(FlowLayout.LEFT));

        txtFieldSubtitulo1.setPreferredSize(new Dimension(325, 19));
        jPanel24.add(txtFieldSubtitulo1);

        panelSubtitle01.add(jPanel24);

        optionPanel.add(panelSubtitle01);

        panelSubtitle02.setMaximumSize(new Dimension(32767, 26));
        panelSubtitle02.setMinimumSize(new Dimension(433, 26));
        panelSubtitle02.setPreferredSize(new Dimension(580, 26));
        panelSubtitle02.setLayout(new BoxLayout(panelSubtitle02, BoxLayout.LINE_AXIS));

        jPanel26.setMaximumSize(new Dimension(250, 32767));
        jPanel26.setPreferredSize(new Dimension(250, 25));
        jPanel26.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubtitulo2.setText("<Subtitulo2>");
        jPanel26.add(labelSubtitulo2);

        panelSubtitle02.add(jPanel26);

        jPanel27.setMinimumSize(new Dimension(330, 29));
        jPanel27.setPreferredSize(new Dimension(330, 29));
        jPanel27.setLayout(new FlowLayout(FlowLayout.LEFT));

        txtFieldSubtitulo2.setPreferredSize(new Dimension(325, 19));
        jPanel27.add(txtFieldSubtitulo2);

        panelSubtitle02.add(jPanel27);

        optionPanel.add(panelSubtitle02);

        panelSubtitle03.setMaximumSize(new Dimension(32767, 26));
        panelSubtitle03.setMinimumSize(new Dimension(433, 26));
        panelSubtitle03.setPreferredSize(new Dimension(580, 26));
        panelSubtitle03.setLayout(new BoxLayout(panelSubtitle03, BoxLayout.LINE_AXIS));

        jPanel29.setMaximumSize(new Dimension(250, 32767));
        jPanel29.setPreferredSize(new Dimension(250, 25));
        jPanel29.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubtitulo3.setText("<Subtitulo3>");
        jPanel29.add(labelSubtitulo3);

        panelSubtitle03.add(jPanel29);

        jPanel30.setMinimumSize(new Dimension(330, 29));
        jPanel30.setPreferredSize(new Dimension(330, 29));
        jPanel30.setLayout(new FlowLayout(FlowLayout.LEFT));

        txtFieldSubtitulo3.setPreferredSize(new Dimension(325, 19));
        jPanel30.add(txtFieldSubtitulo3);

        panelSubtitle03.add(jPanel30);

        optionPanel.add(panelSubtitle03);

        panelArea.setMaximumSize(new Dimension(32767, 26));
        panelArea.setMinimumSize(new Dimension(393, 26));
        panelArea.setPreferredSize(new Dimension(580, 26));
        panelArea.setLayout(new BoxLayout(panelArea, BoxLayout.LINE_AXIS));

        jPanel32.setMaximumSize(new Dimension(250, 32767));
        jPanel32.setPreferredSize(new Dimension(250, 25));
        jPanel32.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelArea.setText("<Area>");
        jPanel32.add(labelArea);

        panelArea.add(jPanel32);

        jPanel33.setMinimumSize(new Dimension(330, 29));
        jPanel33.setPreferredSize(new Dimension(330, 29));
        jPanel33.setLayout(new FlowLayout(FlowLayout.LEFT));

        txtFieldArea.setPreferredSize(new Dimension(325, 19));
        jPanel33.add(txtFieldArea);

        panelArea.add(jPanel33);

        optionPanel.add(panelArea);

        // Options go in the center of the content pane and the Accept and Cancel buttons along the
        // bottom, aligned right.
        getContentPane().add(optionPanel, BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAceptar.setText("<Aceptar>");
        // Accept builds the result with setInput before disposing, so a caller blocked in showMe
        // finds ok and input already set.
        buttonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAceptarActionPerformed(evt);
            }
        });
        buttonPanel.add(buttonAceptar);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        buttonPanel.add(buttonCancel);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // pack sizes the dialog to its content, but showMe later replaces that size with a fixed
        // one.
        pack();
    }

    /**
     * Clearing both fields means a caller sees the same result whether or not an earlier accept
     * happened.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
        ok = false;
        input = null;
        dispose();
    }

    /**
     * setInput runs before dispose so the result is complete when the modal showMe call returns.
     */
    private void buttonAceptarActionPerformed(ActionEvent evt) {
        setInput();
        dispose();
    }

    /**
     * Widget fields created in initComponents; setInput and setInputDefault read the checkbox,
     * text field and spinner fields.
     */
    private JButton buttonAceptar;
    private JButton buttonCancel;
    private JPanel buttonPanel;
    private JCheckBox chkMTBF;
    private JCheckBox chkMTBS;
    private JCheckBox chkMTTR;
    private JCheckBox chkMTTS;
    private JCheckBox chkParetoPorCantidad;
    private JCheckBox chkParetoPorHoras;
    private JPanel jPanel1;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel30;
    private JPanel jPanel32;
    private JPanel jPanel33;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JLabel labelArea;
    private JLabel labelJackKnife;
    private JLabel labelNombreReporte;
    private JLabel labelParetoPorCantidad;
    private JLabel labelParetoPorHoras;
    private JLabel labelSubtitulo1;
    private JLabel labelSubtitulo2;
    private JLabel labelSubtitulo3;
    private JLabel labelTiemposMedios;
    private JLabel labelTopN;
    private JLabel labelTopNAvail;
    private JLabel labelTopNMTFB;
    private JLabel labelTopNMTTR;
    private JPanel optionPanel;
    private JPanel panelArea;
    private JPanel panelMeanTimes;
    private JPanel panelParetoCount;
    private JPanel panelParetoHours;
    private JPanel panelPerformanceKpisArea;
    private JPanel panelSubtitle01;
    private JPanel panelSubtitle02;
    private JPanel panelSubtitle03;
    private JPanel panelTItle;
    private JPanel panelTopN;
    private JPanel panelTopNName;
    private JPanel panelTopNNumber;
    private JSpinner spinnertopNAvail;
    private JSpinner spinnertopNJackKnife;
    private JSpinner spinnertopNMTBF;
    private JSpinner spinnertopNMTTR;
    private JTextField txtFieldArea;
    private JTextField txtFieldNombreReporte;
    private JTextField txtFieldSubtitulo1;
    private JTextField txtFieldSubtitulo2;
    private JTextField txtFieldSubtitulo3;

}
