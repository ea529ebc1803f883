/*
 * Modal dialog that hosts a single KpiClusterReportMultipleOutputPanel over a shared output model,
 * with either default or caller-supplied indicators. The main method runs the whole pipeline. It
 * opens a project, builds a tree of subsystem-list nodes and unit nodes, cuts the data interval by
 * month, and propagates subsystems and HR over the full interval. It then runs the KPI cluster
 * calculation and finally shows the dialog with three indicators.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JDialog;

@SuppressWarnings("serial")
public class KpiClusterReportMultipleOutputDialog extends JDialog {

    private Window window;
    private KpiClusterReportMultipleOutputModel model;
    private boolean canExport = false;

    /**
     * The panel receives this dialog as its window, so the panel's Close button disposes this
     * dialog.
     */
    public KpiClusterReportMultipleOutputDialog(Window window, KpiClusterReportMultipleOutputModel model) {
        super(window, Utilities.getString("Reporte_Automatico_multiples_Flotas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.model = model;
        initComponents();
        //Agrega el tab de las flotas...
        this.add(new KpiClusterReportMultipleOutputPanel(this, model));
    }

    /**
     * Same as the other constructor, except the indicator array passed here replaces the panel's
     * default indicators.
     */
    public KpiClusterReportMultipleOutputDialog(Window window, KpiClusterReportMultipleOutputModel model, IIndicator[] kpis) {
        super(window, Utilities.getString("Reporte_Automatico_multiples_Flotas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.model = model;
        initComponents();
        //Agrega el tab de las flotas...
        this.add(new KpiClusterReportMultipleOutputPanel(this, model, kpis));
    }

    /**
     * setLocationRelativeTo(null) centers the dialog on the screen. Because the dialog is
     * application-modal, setVisible(true) blocks until it is closed.
     */
    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * pack runs before the panel is added. The final size therefore comes from showMe, not from
     * pack.
     */
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }

    /**
     * Standalone launcher that does its work on the event dispatch thread. Any exception from
     * loading, propagation or calculation is only printed.
     */
    public static void main(String[] args) {

        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                try {
                    //inicializa project automatico
                    PluginInitializer.initPlugins();
                    RmesProject project = StorageManagerUtils.openProject("flota_camiones");
                    Workspace ws = project.getWorkspace();
                    Chain chain = ws.getChain();
                    KpiClusterContext context = new KpiClusterContext(chain);

                    // Each list of subsystems becomes a LOS node holding one unit node per
                    // subsystem. The LOS node is attached under the context root and also
                    // collected for selection and for the model.
                    List<ListOfSubsystems> losList = chain.getListOfSubsystems();
                    List<KpiClusterLosNode> losNodes = new ArrayList<>();
                    //organiza los arboles
                    for (ListOfSubsystems los : losList) {
                        KpiClusterLosNode losNode = new KpiClusterLosNode(los);
                        for (Subsystem ss : los.getData()) {
                            losNode.addNode(new KpiClusterUnitNode(ss));
                        }
                        context.getRoot().addNode(losNode);
                        losNodes.add(losNode);
                    }
                    //selecciona desde todos los los
                    context.setSelectedNodes(losNodes.toArray(new KpiClusterLosNode[0]));
                    //computa el acum con fecha corte
                    IInterval interval = Utilities.getDataInterval(chain.getRootSubsystem());
                    System.out.println(interval);
                    // The cutter is built with TimeMetric.MONTH and 1. The full interval spans the
                    // accumulated period, and the interval list holds the partial cuts.
                    IIntervalCutter cutter = new IntervalCutterDefault(interval, TimeMetric.MONTH, 1);
                    IInterval fullInterval = cutter.getFullInterval();
                    // la lista de intervalos a calcular (los parciales)
                    List<IInterval> intervalList = cutter.getIntervalList();
                    System.out.println("fullInterval: " + fullInterval);
                    // Each partial interval is named with its own text form, so it can be labelled
                    // in the output.
                    for (IInterval intv : intervalList) {
                        intv.setName(IntervalUtilities.toString(intv));
                        System.out.println(intv.getName() + ": " + intv);
                    }
                    //propaga ss
                    ISsPropagator propagator = PropagatorFactory.createPropagator();
                    propagator.propagate(chain.getRootSubsystem(), fullInterval);

                    //propaga hr
                    HRPropagator hrpropagator = new HRPropagator(context.getChain(), context.getHrManager());
                    hrpropagator.propagate(context.getChain().getRootSubsystem(), fullInterval);

                    //finalmente calcula el arbol
                    KpiClusterCalculatorData data = new KpiClusterCalculatorData();
                    data.setPropagator(propagator);
                    data.setHrpropagator(hrpropagator);
                    data.setRootNode(context.getRoot());
                    data.setAcumInterval(fullInterval);
                    data.setIntervalList(intervalList);
                    data.setMetricType(KpiClusterMetricType.FLEET);
                    KpiClusterCalculator.calculate(data, context);
                    context.setData(data);
                    

                    // The model gets the same LOS node list that was selected above. Its modules
                    // are created later, when the panel runs initValues.
                    KpiClusterReportMultipleOutputModel model = new KpiClusterReportMultipleOutputModel(context, losNodes);
                    IIndicator[] kpis = {Avail.getInstance(), AvailMecanica.getInstance(), Usage.getInstance()};
                    KpiClusterReportMultipleOutputDialog dialog = new KpiClusterReportMultipleOutputDialog(null, model, kpis);
                    dialog.showMe();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
