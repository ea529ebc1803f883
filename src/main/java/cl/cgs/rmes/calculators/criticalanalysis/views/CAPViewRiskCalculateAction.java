/*
 * Handles the Calcular command of the risk view. With at least one subsystem node checked it opens
 * a modal dialog seeded from the risk context, asking for an interval, an impact kind, a
 * failure-rate kind and the time types used for statistical impact. On OK the four answers are
 * stored in the context and a task from the creator is run under an indeterminate progress
 * display. The interval is read before anything is stored, so a calendar error leaves the context
 * unchanged. The dialog is built anew on every click from the context's current values.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextRisk;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.critical.CriticalOptionsTypesPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CAPViewRiskCalculateAction extends SimpleAction {

  private final Window window;

  private final CAPViewRisk view;

  private final CAPContextRisk context;

  /**
   * Asked for a task only after all four context updates have succeeded.
   */
  private final CAPSwingWorkerCreator taskCreator;

  public CAPViewRiskCalculateAction(Window window, CAPViewRisk view, CAPContextRisk context,
      CAPSwingWorkerCreator taskCreator) {
    super(Keys.get("Calcular"));
    this.window = window;
    this.view = view;
    this.context = context;
    this.taskCreator = taskCreator;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Antes de generar el panel, verificar que haya algún elemento seleccionado
    if (view.getPanelTree().getTreeTable().getSelectedNodesChecked().size() < 1) {
      // Without any checked node the dialog is not built and the context keeps its values.
      Utilities.showWarn(window, Keys.get("Seleccione_al_menos_un_subsistema"));
      return;
    }
    // Crear un panel, que le pida al usuario el intervalo
    final CalculatePanel panelCore = new CalculatePanel();
    // A false result skips every context update and the task.
    if (Utilities.showOkCancel(window, panelCore, Keys.get2("Calcular_Riesgo"))) {
      try {
        // Read first because it is the only step that can throw CalendarException; if it does,
        // none of the four updates happen.
        this.context.setInterval(panelCore.getPanelIntv().getInterval());
        // 0 = impacto topológico, 1 = impacto estadístico
        this.context.setImpactOption(panelCore.getRadioTopo().isSelected() ? CAPContextRisk.IMP_TOPOLOGIC : CAPContextRisk.IMP_STATISTIC);
        // 0 = tasa de fallas histórica, 1 = probabilística
        this.context.setFailureRateOption(panelCore.getRadioHist().isSelected() ? CAPContextRisk.FR_HISTORIC : CAPContextRisk.FR_PROBABILISTIC);
        this.context.getOptions().setOperativeTimeTypes(panelCore.getPanelTypes().getSelectedTypes());
        // Ejecuta la task
        Utilities.runIndeterminateTask(window, taskCreator.createTask());
      } catch (CalendarException ex) {
        // The warning carries the exception's own message rather than a fixed localized text.
        Utilities.showWarn(window, ex.getMessage());
      }
    }

  }

  // panel para calcular
  private class CalculatePanel extends JPanel {

    /**
     * Private fields set once in the constructor; actionPerformed reads them through the getters
     * after OK.
     */
    private IntervalPanel panelIntv;

    private JRadioButton radioTopo;

    private JRadioButton radioStat;

    private JRadioButton radioHist;

    private JRadioButton radioProb;

    private CriticalOptionsTypesPanel panelTypes;

    public CalculatePanel() {
      super();

      // Panel Interval
      this.panelIntv = new IntervalPanel(context.getInterval(), context.getChain().getWorkdayTime());

      // Radios con impacto (topological/statistical)
      final JPanel panelImpact = new JPanel();
      panelImpact.setLayout(new BoxLayout(panelImpact, BoxLayout.PAGE_AXIS));
      // Caps the impact radio panel at 60 pixels high so the vertical BoxLayout does not stretch
      // it into spare dialog height.
      panelImpact.setMaximumSize(new Dimension(2000, 60));
      this.radioTopo = new JRadioButton(Keys.get("Impacto_Topologico"));
      this.radioStat = new JRadioButton(Keys.get("Impacto_Estadistico"));
      panelImpact.add(this.radioTopo);
      panelImpact.add(this.radioStat);
      final ButtonGroup groupImpact = new ButtonGroup();
      groupImpact.add(this.radioTopo);
      groupImpact.add(this.radioStat);
      // A ButtonGroup does not force a selection, so if the stored impact option equals neither
      // constant both radios start unselected.
      this.radioTopo.setSelected(context.getImpactOption() == CAPContextRisk.IMP_TOPOLOGIC);
      this.radioStat.setSelected(context.getImpactOption() == CAPContextRisk.IMP_STATISTIC);

      // Radios con tipo de fallas por hora (histórica/probabilistica)
      final JPanel panelFailureRate = new JPanel();
      panelFailureRate.setLayout(new BoxLayout(panelFailureRate, BoxLayout.PAGE_AXIS));
      // Same 60-pixel height cap as the impact panel, keeping both radio sections the same compact
      // size.
      panelFailureRate.setMaximumSize(new Dimension(2000, 60));
      this.radioHist = new JRadioButton(Keys.get("Historica"));
      this.radioProb = new JRadioButton(Keys.get("Probabilistica"));
      panelFailureRate.add(this.radioHist);
      panelFailureRate.add(this.radioProb);
      // Separate group from the impact radios, so one choice can be made in each of the two
      // sections.
      final ButtonGroup groupRisk = new ButtonGroup();
      groupRisk.add(this.radioHist);
      groupRisk.add(this.radioProb);
      // A stored failure-rate option matching neither constant leaves both radios unselected.
      this.radioHist.setSelected(context.getFailureRateOption() == CAPContextRisk.FR_HISTORIC);
      this.radioProb.setSelected(context.getFailureRateOption() == CAPContextRisk.FR_PROBABILISTIC);

      // Panel con los tipos de inoperatividad
      this.panelTypes = new CriticalOptionsTypesPanel(context.getOptions().getPossibleTimeTypes(),
          context.getOptions().getOperativeTypes());
      this.panelTypes.setScrollOriginalBorder();

      // Alineación de controles
      this.panelIntv.setAlignmentX(Component.LEFT_ALIGNMENT);
      panelImpact.setAlignmentX(Component.LEFT_ALIGNMENT);
      panelFailureRate.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.panelTypes.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Composición del panel
      this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
      // These three section headings use Keys.get2, while the types heading below uses Keys.get.
      this.add(new JLabel(Keys.get2("Intervalo")));
      this.add(this.panelIntv);
      // Fixed 20-pixel gaps separate the four sections.
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get2("Impacto")));
      this.add(panelImpact);
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get2("Fallas_por_Horas")));
      this.add(panelFailureRate);
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get("Tipos_para_Impacto_Estadistico")));
      this.add(this.panelTypes);
    }

    /**
     * Its getInterval is the call that can raise CalendarException in actionPerformed.
     */
    public IntervalPanel getPanelIntv() {
      return panelIntv;
    }

    public JRadioButton getRadioTopo() {
      return radioTopo;
    }

    public JRadioButton getRadioStat() {
      return radioStat;
    }

    /**
     * Read by actionPerformed; its selected state alone decides between FR_HISTORIC and
     * FR_PROBABILISTIC.
     */
    public JRadioButton getRadioHist() {
      return radioHist;
    }

    public JRadioButton getRadioProb() {
      return radioProb;
    }

    public CriticalOptionsTypesPanel getPanelTypes() {
      return panelTypes;
    }

  }
}
