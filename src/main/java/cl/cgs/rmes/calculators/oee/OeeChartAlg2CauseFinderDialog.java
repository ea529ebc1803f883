/*
 * Modal dialog that shows the cause Pareto for one failure mode. The constructor builds the
 * components, sets the localized button text, then looks up the failure mode by code through the
 * chain's SIMOCA manager and fills a ParetoSystemicReportPanel with the sorted cause list. That
 * order is needed because initI18NResources and initValues use the button and centre panel created
 * in initComponents.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2CauseFinderDialog extends JDialog {
    private final Window                        window;

    private final EffectivenessContext                  context;

    private final String                        fmCode;

    private final List<ParetoSystemicChartData> list;

    private JButton                             buttonClose;

    private JPanel                              panelButtons;

    private JPanel                              panelCenter;

    public OeeChartAlg2CauseFinderDialog(final Window window,
                                         final EffectivenessContext context,
                                         final String fmCode,
                                         final List<ParetoSystemicChartData> list) {
        // APPLICATION_MODAL blocks input to the application's other windows, so setVisible in
        // showMe does not return until the dialog is closed.
        super(window, "Analisis de culpables por modo de falla", Dialog.ModalityType.APPLICATION_MODAL);

        this.window= window;
        this.context= context;
        this.fmCode= fmCode;
        this.list= list;
        this.initComponents();

        this.initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        this.buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The code from the clicked bar is resolved to a failure mode so the chart can show its
        // name and code.
        final FailureModeRf fm= this.context.getChain().getSimocaManager().getFailureMode(this.fmCode);
        final ParetoSystemicReportPanel panel= new ParetoSystemicReportPanel("Modo: "+fm.getName(),
                                                                             Keys.Nombre,
                                                                             Keys.Nickname,
                                                                             Keys.Horas
                                                                            );
        // The chart gets a subtitle with the failure-mode code, a hidden legend and the yellow
        // colour for its first series.
        panel.getParetoChart().getChart().addSubtitle(new TextTitle("Codigo: "+fm.getCode()));
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        panel.updateForm(this.list);

        this.panelCenter.add(panel);
    }

    public void showMe() {
        // The fixed 800×600 size replaces the size from pack(). Passing null centres the dialog on
        // the screen.
        this.setSize(800, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        this.panelCenter= new JPanel();
        this.panelButtons= new JPanel();
        this.buttonClose= new JButton();

        // Closing the window disposes the dialog, the same as the close button does.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.panelCenter.setLayout(new javax.swing.BoxLayout(this.panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        this.getContentPane().add(this.panelCenter, BorderLayout.CENTER);

        this.panelButtons.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

        this.buttonClose.setText("<Cerrar>");
        this.buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                OeeChartAlg2CauseFinderDialog.this.buttonCloseActionPerformed(evt);
            }
        });
        this.panelButtons.add(this.buttonClose);

        this.getContentPane().add(this.panelButtons, BorderLayout.SOUTH);

        this.pack();
    }

    private void buttonCloseActionPerformed(final java.awt.event.ActionEvent evt) {
        this.dispose();
    }
}
