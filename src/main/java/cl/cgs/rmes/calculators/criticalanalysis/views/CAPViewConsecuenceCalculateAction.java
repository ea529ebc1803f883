/*
 * Handles the Calcular command of the consequence view. It first refuses to run while no subsystem
 * node is checked, then asks for the interval, the consequence kind and the inoperativity types in
 * a modal OK/Cancel dialog. On OK it writes the answers into the shared consequence context and
 * starts a task from the creator with an indeterminate progress display. The dialog is rebuilt
 * from the context on every click, so it opens with the last accepted values and a cancelled
 * dialog changes nothing. When the task reports done, a listener pushes the task's two result
 * functions into the view and enables export.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPConsecuenceTypesPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPTask;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CAPViewConsecuenceCalculateAction extends SimpleAction {

  private final Window window;

  private final CAPViewConsecuence view;

  private final CAPContextConsecuence context;

  /**
   * Asked for a task only after the three context setters below have run.
   */
  private final CAPSwingWorkerCreator taskCreator;

  public CAPViewConsecuenceCalculateAction(Window window, CAPViewConsecuence view, CAPContextConsecuence context,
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
      // With no checked node no dialog is shown and the context is left untouched.
      Utilities.showWarn(window, Keys.get("Seleccione_al_menos_un_subsistema"));
      return;
    }
    // Crear un panel, que le pida al usuario el intervalo
    final CalculatePanel panelCore = new CalculatePanel();
    // A false result skips every context update and the task, and the panel with its choices is
    // dropped.
    if (Utilities.showOkCancel(window, panelCore, Keys.get2("Calcular_Consecuencia"))) {
      try {
        // The interval is read first because it is the only call here that can throw
        // CalendarException; when it does, the option and types below are not stored and the
        // context keeps its previous values.
        this.context.setInterval(panelCore.getInterval());
        // If the dialog opened with neither radio selected and the user picked none, this stores
        // RELATIVE, because getConsecuenceOption only tests the absolute radio.
        this.context.setConsecuenceOption(panelCore.getConsecuenceOption());
        this.context.getOptions().setOperativeTimeTypes(panelCore.getSelectedTypes());
        // Ejecuta la task
        @SuppressWarnings("unchecked")
        CAPTask task = (CAPTask) taskCreator.createTask();
        // Attached before the task is handed to runIndeterminateTask, so the listener is in place
        // before the task starts.
        task.addPropertyChangeListener(new PropertyChangeListener() {

          @Override
          public void propertyChange(PropertyChangeEvent evt) {
            // Only a property named done triggers the refresh; every other property change from
            // the task is ignored.
            if (evt.getPropertyName().equals("done")) {
              // Reads the results from the same task instance this listener was attached to,
              // passing the Z function first and the Y function second.
              view.getPanelConsecuence().updateForm(task.getZFunction(), task.getYFunction());
              view.getButtonExport().setEnabled(true);
              // Both placeholder labels are hidden once a result has been drawn into the form.
              view.getLabelNotCalculatedYet().setVisible(false);
              view.getLabelNotPlotYet().setVisible(false);
            }
          }
        });
        Utilities.runIndeterminateTask(window, task);
      } catch (CalendarException ex) {
        // An unreadable interval gives a fixed localized warning rather than the exception's
        // message, and the dialog is not reopened.
        Utilities.showWarn(window, Keys.get("Intervalo_incorrecto"));
        return;
      }
    }

  }

  // Panel para calcular
  private final class CalculatePanel extends JPanel {

    /**
     * Seeded with the context's current interval and the chain's workday time, so it opens on the
     * last accepted interval.
     */
    private final IntervalPanel panelInterval;

    private final JRadioButton radioAbsolute;

    private final JRadioButton radioRelative;

    /**
     * Built from the whole context; its selection is what getSelectedTypes reports back on OK.
     */
    private final CAPConsecuenceTypesPanel panelConsecuence;

    public CalculatePanel() {
      super();

      // Panel Interval
      panelInterval = new IntervalPanel(context.getInterval(), context.getChain().getWorkdayTime());
      // Every child of the vertical BoxLayout gets left alignment so they all line up on one left
      // edge.
      panelInterval.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Radios (0 = absoluta, 1 = relativa)
      radioAbsolute = new JRadioButton(Keys.get("Consecuencia_Absoluta"));
      radioRelative = new JRadioButton(Keys.get("Consecuencia_Relativa"));
      // A ButtonGroup does not force a selection, so if the stored option equals neither constant
      // both radios start unselected.
      radioAbsolute.setSelected(context.getConsecuenceOption() == CAPContextConsecuence.ABSOLUTE);
      radioRelative.setSelected(context.getConsecuenceOption() == CAPContextConsecuence.RELATIVE);
      radioAbsolute.setAlignmentX(Component.LEFT_ALIGNMENT);
      radioRelative.setAlignmentX(Component.LEFT_ALIGNMENT);
      // Grouping lets at most one of the two radios be selected at a time.
      final ButtonGroup group = new ButtonGroup();
      group.add(radioAbsolute);
      group.add(radioRelative);

      // Panel de consecuencia
      final JPanel panelConsecuenceOption = new JPanel();
      panelConsecuenceOption.setAlignmentX(Component.LEFT_ALIGNMENT);
      // Stacks the two radios vertically, absolute above relative.
      panelConsecuenceOption.setLayout(new BoxLayout(panelConsecuenceOption, BoxLayout.PAGE_AXIS));
      panelConsecuenceOption.add(radioAbsolute);
      panelConsecuenceOption.add(radioRelative);

      // Panel con los tipos de inoperatividad
      panelConsecuence = new CAPConsecuenceTypesPanel(context);
      panelConsecuence.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Composición del panel
      this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
      this.add(new JLabel(Keys.get("Intervalo")));
      this.add(panelInterval);
      // Fixed 20-pixel gap separating the interval section from the consequence-kind section.
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get("Tipo_de_Consecuencia")));
      this.add(panelConsecuenceOption);
      this.add(Box.createVerticalStrut(20));
      this.add(new JLabel(Keys.get("Tipos_para_Inoperatividad_Real")));
      this.add(panelConsecuence);
    }

    /**
     * Throws CalendarException when the interval panel cannot produce a valid interval;
     * actionPerformed turns that into a warning.
     */
    private IInterval getInterval() throws CalendarException {
      return panelInterval.getInterval();
    }

    private int getConsecuenceOption() {
      // Example: absolute selected gives ABSOLUTE; relative selected, or no radio selected at all,
      // gives RELATIVE.
      return radioAbsolute.isSelected() ? CAPContextConsecuence.ABSOLUTE : CAPContextConsecuence.RELATIVE;
    }

    private Set<String> getSelectedTypes() {
      return panelConsecuence.getSelectedTypes();
    }

  }
}
