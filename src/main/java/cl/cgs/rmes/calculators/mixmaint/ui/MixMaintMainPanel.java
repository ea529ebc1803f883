package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Main panel of the maintenance mix: the chain's tree on the left, where the subsystems to compare
 * are checked, and the mix report (charts and table) on the right, with the calculate and export
 * buttons below. After each calculation the report shows the subsystems checked at that moment.
 */
public class MixMaintMainPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final MixMaintContext context;
    private final TTPanel tree;
    private final MixMaintReportPanel reportPanel;
    private final JPanel panelButtonsEast = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton buttonCalculate = new JButton();
    private final JButton buttonExport = new JButton(Keys.get("Exportar"));

    public MixMaintMainPanel(Window window, MixMaintContext context) {
        super(new BorderLayout());
        this.context = context;

        TTObject treeTable = new TTObject(new TTSsModel(context.getChain().getRootSubsystem()), true);
        tree = new TTPanel(this, treeTable);
        tree.setListsVisible(true);

        reportPanel = new MixMaintReportPanel(context, new ArrayList<Subsystem>());

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tree, reportPanel);
        split.setDividerLocation(300);
        add(split, BorderLayout.CENTER);

        buttonCalculate.setAction(new MixMaintCalculateAction(window, context, this));
        // Nothing to export before the first calculation.
        buttonExport.setEnabled(false);
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new MixMaintPdfExporter(MixMaintMainPanel.this, MixMaintMainPanel.this.context, true, true, false).exportUi();
            }
        });
        panelButtonsEast.add(buttonCalculate);
        panelButtonsEast.add(buttonExport);
        JPanel panelButtons = new JPanel(new BorderLayout());
        panelButtons.add(panelButtonsEast, BorderLayout.EAST);
        add(panelButtons, BorderLayout.SOUTH);
    }

    public TTPanel getTree() {
        return tree;
    }

    /**
     * The report with the mix charts and table.
     */
    public MixMaintReportPanel getParetoCorePanel() {
        return reportPanel;
    }

    public JPanel getPanelButtonsEast() {
        return panelButtonsEast;
    }

    /**
     * Images of the hours charts (true) or of the count charts (false), one per page.
     */
    public List<BufferedImage> getCharts(boolean isHour) {
        return reportPanel.getcharts(isHour);
    }

    /**
     * Shows in the report the subsystems checked now, with the data just calculated.
     */
    public void updateGuiAfterCalculate() {
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        // the charts are drawn from the context's selection, the table from ssList
        context.getSelectedSubsystems().clear();
        for (IMesNode node : tree.getTreeTable().getSelectedNodesChecked()) {
            if (node instanceof Subsystem) {
                ssList.add((Subsystem) node);
                context.addSubsystem((Subsystem) node);
            }
        }
        reportPanel.setSsList(ssList);
        reportPanel.updateForm();
        buttonExport.setEnabled(true);
    }

    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintBasicButton(buttonCalculate);
        style.paintExportButton(buttonExport);
    }
}
