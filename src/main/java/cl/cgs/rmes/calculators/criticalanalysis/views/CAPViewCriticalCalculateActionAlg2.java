/*
 * Backs the Calcular command of a criticality view with the same checks and dialog as
 * CAPViewCriticalCalculateAction. An empty set of checked subsystem nodes only produces a warning.
 * Otherwise a modal dialog collects the interval, impact kind and operative time types, and these
 * are copied into the CAPContextCritical before the task is started under an indeterminate
 * progress display. The dialog's controls are seeded from the context each time it opens. Calendar
 * errors from the interval panel are reported with their own message.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextCritical;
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

/**
 * Same dialog and context updates as the critical action; each confirmed click runs a new task
 * made by the creator, as a SwingWorker runs only once.
 */
public class CAPViewCriticalCalculateActionAlg2 extends SimpleAction {

  private final Window window;

  private final CAPViewCritical view;

  private final CAPContextCritical context;

  private final CAPSwingWorkerCreator taskCreator;

  public CAPViewCriticalCalculateActionAlg2(Window window, CAPViewCritical view, CAPContextCritical context,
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
      // Returning here means the context and task are untouched when no node is checked.
      Utilities.showWarn(window, Keys.get("Seleccione_al_menos_un_subsistema"));
      return;
    }
    // Crear un panel, que le pida al usuario el intervalo
    CalculatePanel panelCore = new CalculatePanel();
    // Nothing below runs unless the user confirms the dialog.
    if (Utilities.showOkCancel(window, panelCore, Keys.get2("Calcular Criticidad"))) {
      try {
        // 0 = impacto topológico, 1 = impacto estadístico
        this.context.setImpactOption(panelCore.getRadioTopo().isSelected() ? CAPContextCritical.TOPOLOGIC : CAPContextCritical.STATISTIC);
        // The only step in this block that can throw CalendarException; the later steps are then
        // skipped.
        this.context.setInterval(panelCore.getPanelIntv().getInterval());
        // The chosen types replace the context's operative time types wholesale.
        this.context.getOptions().setOperativeTimeTypes(panelCore.getPanelTypes().getSelectedTypes());
        // Ejecuta la task
        Utilities.runIndeterminateTask(window, taskCreator.createTask());
      } catch (CalendarException ex) {
        // The exception's own message is shown, not a fixed localized key.
        Utilities.showWarn(window, ex.getMessage());
      }
    }

  }

  // panel para calcular
  private class CalculatePanel extends JPanel {

    /**
     * Package-private fields set once in the constructor and read through the getters after OK.
     */
    IntervalPanel panelIntv;

    JRadioButton radioTopo;

    JRadioButton radioStat;

    CriticalOptionsTypesPanel panelTypes;

    public CalculatePanel() {
      super();

      // Panel Interval
      this.panelIntv = new IntervalPanel(context.getInterval(), context.getChain().getWorkdayTime());

      // Radios con impacto
      JPanel panelImpact = new JPanel();
      // Limits the radio panel to 60 pixels of height so the vertical BoxLayout cannot grow it
      // when the dialog has spare room.
      panelImpact.setMaximumSize(new Dimension(2000, 60));
      this.radioTopo = new JRadioButton(Keys.get("Impacto_Topologico"));
      this.radioStat = new JRadioButton(Keys.get("Impacto_Estadistico"));
      panelImpact.setLayout(new BoxLayout(panelImpact, BoxLayout.PAGE_AXIS));
      panelImpact.add(this.radioTopo);
      panelImpact.add(this.radioStat);
      ButtonGroup group = new ButtonGroup();
      group.add(this.radioTopo);
      group.add(this.radioStat);
      // Read once from the context; a stored value equal to neither constant leaves both radios
      // unselected.
      int impactOption = context.getImpactOption();
      this.radioTopo.setSelected(impactOption == CAPContextCritical.TOPOLOGIC);
      this.radioStat.setSelected(impactOption == CAPContextCritical.STATISTIC);

      // Panel con los tipos de inoperatividad
      this.panelTypes = new CriticalOptionsTypesPanel(context.getOptions().getPossibleTimeTypes(),
          context.getOptions().getOperativeTypes());
      this.panelTypes.setScrollOriginalBorder();

      // Alineación de controles
      this.panelIntv.setAlignmentX(Component.LEFT_ALIGNMENT);
      panelImpact.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.panelTypes.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Composición del panel
      this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
      this.add(new JLabel(Keys.get("Intervalo")));
      this.add(this.panelIntv);
      // Fixed 20-pixel vertical gap between sections.
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get("Tipo_de_Impacto")));
      this.add(panelImpact);
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get("Tipos_para_Inoperatividad_e_Impacto_Estadistico")));
      this.add(this.panelTypes);

    }

    /**
     * Read by actionPerformed; its getInterval may throw CalendarException.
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

    public CriticalOptionsTypesPanel getPanelTypes() {
      return panelTypes;
    }

  }
}
