/*
 * Builds a read-only view of a simulated scenario. A visitor walks the scenario's subsystem tree
 * in pre-order and sorts subsystems into four lists, which are then shown side by side under a
 * line with the scenario's utilization. All the work happens in the constructor, and the lists are
 * filled before any widget is created, so each titled list shows its final count.
 */
package cl.cgs.lcc.gui.detalle.simulado.panel;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.detalle.simulado.visitor.LCCDetailsConfigurationVisitor;
import cl.cgs.lcc.gui.escenario.simulated.main.renderer.SubsystemListCellRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Details of a simulated scenario: its usage and the subsystems of the plant grouped by how their
 * behaviour is simulated (failure modes, mean times, reliability) and those with a maintenance
 * plan.
 */
@SuppressWarnings("serial")
public class LCCDetalleSimuladoPanel extends JPanel {

    public LCCDetalleSimuladoPanel(LCCSimulatedScenario indicator) {
        super(new BorderLayout());
        ArrayList<Subsystem> failureModeList = new ArrayList<Subsystem>();
        ArrayList<Subsystem> meanTimesList = new ArrayList<Subsystem>();
        ArrayList<Subsystem> reliabilityList = new ArrayList<Subsystem>();
        ArrayList<Subsystem> planList = new ArrayList<Subsystem>();
        // The four lists start empty and are read only after this walk, so what each one holds is
        // decided by the visitor, which also receives the scenario.
        indicator.getChain().getRootSubsystem().preOrden(
                new LCCDetailsConfigurationVisitor(failureModeList, meanTimesList, reliabilityList, planList, indicator));

        JPanel panelTop = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelTop.add(new JLabel(Keys.Utilizacion + ": " + RmesNumberFormat.format(2, indicator.getUtilizacion())));
        add(panelTop, BorderLayout.NORTH);

        // One row and four columns with 5-pixel gaps, one column per list in the order they are
        // added below.
        JPanel panelLists = new JPanel(new GridLayout(1, 4, 5, 5));
        panelLists.add(createList(Keys.get("Modos_de_Falla"), failureModeList));
        panelLists.add(createList(Keys.get("Tiempos_Medios"), meanTimesList));
        panelLists.add(createList(Keys.get("Confiabilidad"), reliabilityList));
        panelLists.add(createList(Keys.get("Plan_de_Mantencion"), planList));
        add(panelLists, BorderLayout.CENTER);
    }

    private JScrollPane createList(String title, List<Subsystem> subsystems) {
        // toArray makes a new array, so later changes to the source list do not reach the JList.
        // The border title carries the count; a list of three subsystems gets a title ending in "
        // (3)".
        JList<Subsystem> list = new JList<Subsystem>(subsystems.toArray(new Subsystem[0]));
        list.setCellRenderer(new SubsystemListCellRenderer());
        JScrollPane scroll = new JScrollPane(list);
        scroll.setBorder(BorderFactory.createTitledBorder(title + " (" + subsystems.size() + ")"));
        return scroll;
    }
}
