/*
 * Shows the chain's subsystems in a report table with one subsystem column followed by cost
 * columns built from the given LCCParameters. The editable flag is passed to the supply, fixed
 * production, variable production, fixed assets and devaluation columns. ActualValueCostColumn is
 * built from the parameters alone. initComponents must run first, because the report panel is
 * added to mainPanel, which it creates.
 */
package cl.cgs.lcc.gui.main.equipment;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.report.cost.columns.ActualValueCostColumn;
import cl.cgs.lcc.data.parameters.report.cost.columns.DevaluationCostColumn;
import cl.cgs.lcc.data.parameters.report.cost.columns.FixedAssetsCostColumn;
import cl.cgs.lcc.data.parameters.report.cost.columns.FixedProductionCostColumn;
import cl.cgs.lcc.data.parameters.report.cost.columns.SupplyCostColumn;
import cl.cgs.lcc.data.parameters.report.cost.columns.VariableProductionCostColumn;
import cl.cgs.lcc.data.parameters.report.general.columns.SubsystemColumn;
import cl.cgs.lcc.gui.main.options.LCCOptionsControler;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.report.SubsystemReportPanel;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;


public class MainEquipmentReportPanel extends JPanel {

    private final SubsystemReportPanel test;

    private JPanel mainPanel;

    public MainEquipmentReportPanel(Chain chain, LCCOptionsControler controler, LCCParameters parameters, boolean editable) {
        initComponents();

        test = new SubsystemReportPanel(chain);
        mainPanel.add(test);

        // The order of this list is the order of the columns in the table.
        List<RmesTableColumn<Subsystem>> columns = new ArrayList<RmesTableColumn<Subsystem>>();

        columns.add(new SubsystemColumn());
        columns.add(new SupplyCostColumn(parameters,editable));
        columns.add(new FixedProductionCostColumn(parameters,editable));
        columns.add(new VariableProductionCostColumn(parameters,editable));
        columns.add(new FixedAssetsCostColumn(parameters,editable));
        columns.add(new DevaluationCostColumn(parameters,editable));
        columns.add(new ActualValueCostColumn(parameters));

        // Installs the columns in the report panel together with an array of widths of 100 each.
        test.reload(columns, new int[]{100, 100, 100, 100, 100, 100});
    }

    private void initComponents() {

        mainPanel = new JPanel();

        setLayout(new BorderLayout());

        mainPanel.setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);

    }

    /**
     * Delegates to the report panel so it redraws its rows from the current values.
     */
    public void updateTable() {
        test.updateTable();
    }
}
