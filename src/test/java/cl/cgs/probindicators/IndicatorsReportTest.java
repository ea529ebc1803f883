/*
 * Checks the indicators plug-in on a two-equipment series plant by running by hand what its
 * panel's Calculate does. The availability map is filled first and the fail cost map is built from
 * it, and both go into the context before the panel is built. The test then reads the panel's
 * table and checks availability, availability with MTTI and fail cost against values worked out
 * from the plant's stops. Last, it exports the panel to a PDF and looks for E1's row and the
 * chain's cost in the page text.
 */
package cl.cgs.probindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.probindicators.ide.dialog.IndicatorsPanelData;
import cl.cgs.probindicators.ui.IndicatorsMainPanel;
import cl.cgs.probindicators.ui.IndicatorsPdfExporter;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.ProbFailCostCalculator;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Indicators (mes.prob.indicators): E1 then E2 in series. E1 has MC of 2, 2, 4, 1 h and an MP of
 * 1 h (MTTR 9/4 h, MTTI 2 h, added to MTTR in A(MTTI)), E2 (impact 0.5) MC of 3, 1, 2, 2 h (MTTR = MTTI = 2 h).
 * A = MTBF / (MTBF + MTTR); in series each child counts as 1 - impact * (1 - A). The chain's fail cost is (1 - A) * billing * (1 - ICV) a year, shared
 * between E1 and E2 by their unavailability times their impact (1 and 0.5).
 */
class IndicatorsReportTest {

    /**
     * stop() multiplies its hour arguments by this, so the tuples get their start and length in
     * seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /**
     * The tuples are stored under the equipment's nickname, so E1 and E2 can share one repository
     * without mixing, and they are passed as a fresh ArrayList rather than the fixed-size
     * Arrays.asList view; DATA makes the equipment take its mean times from these stops.
     */
    private static void load(Equipment e, Repository repository, List<Tuple> tuples) {
        repository.setTuples(e.getNickname(), new ArrayList<>(tuples));
        IHistoricData hd = e.getImportedData();
        hd.setRepository(repository);
        hd.processTuples();
        hd.setDistribution();
        e.setDataSourceType(EquipmentDataSourceType.DATA);
    }

    @Test
    void availabilityAndFailCostRows() throws Exception {
        // The assertion checks that the plug-in under the id mes.prob.indicators was really loaded
        // from target/plugins.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("IndicatorsPlugin", PluginCentral.getInstance().getPlugin("mes.prob.indicators").getInstance()
                .getClass().getSimpleName());

        // A new Configuration keeps settings made by other tests out of the calculator's defaults.
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        Equipment e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        // With impact 0.5, E2 counts in the series as 1 - 0.5 * (1 - a2); for example, a2 = 0.9
        // counts as 0.95.
        e2.setImpact(0.5);
        Repository repository = new Repository("R");
        load(e1, repository, Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 30, 2),
                stop(TupleType.MCM, 50, 4), stop(TupleType.MP, 65, 1), stop(TupleType.MCM, 80, 1)));
        load(e2, repository, Arrays.asList(stop(TupleType.MCM, 20, 3), stop(TupleType.MCM, 45, 1),
                stop(TupleType.MCM, 70, 2), stop(TupleType.MCM, 90, 2)));
        Chain chain = new Chain(plant);
        // With billing 1,000,000 and ICV 0.2, each unit of unavailability costs 800,000 a year.
        chain.setAnnualBilling(1000000);
        chain.setICV(0.2);

        // what the panel's Calculate does, then the table of the checked subsystems
        IndicatorsContext context = new IndicatorsContext(null, chain);
        PCalculator pc = new PCalculator(context.getChain());
        Map<Subsystem, Double> ssToAvail = pc.createAllAvailMap();
        context.setPc(pc);
        context.setSsToAvail(ssToAvail);
        context.setSsToFailCost(ProbFailCostCalculator.getInstance().getAllProbFailCost(context.getChain(), ssToAvail));
        // The three checked subsystems give the three table rows in this order: plant in row 0, E1
        // in row 1, E2 in row 2.
        context.addSelectedSs(plant);
        context.addSelectedSs(e1);
        context.addSelectedSs(e2);
        IndicatorsMainPanel panel = new IndicatorsMainPanel(null, context);
        // panelData is private, so reflection is used to reach it and run updateform, which fills
        // the table.
        Field panelData = IndicatorsMainPanel.class.getDeclaredField("panelData");
        panelData.setAccessible(true);
        ((IndicatorsPanelData) panelData.get(panel)).updateform();
        TableModel model = panel.getTable().getModel();

        double m1 = pc.getMtbf(e1), m2 = pc.getMtbf(e2);
        // The 2.25 and 2.0 are the MTTRs of E1 (9 h over 4 MC) and E2 (8 h over 4).
        double a1 = m1 / (m1 + 2.25), a2 = m2 / (m2 + 2.0), a = a1 * (1 - 0.5 * (1 - a2));
        assertEquals(3, model.getRowCount());
        assertEquals("E1", model.getValueAt(1, 0));
        assertEquals(a, (Double) model.getValueAt(0, 2), 1e-9);
        assertEquals(a1, (Double) model.getValueAt(1, 2), 1e-9);
        // Column 3 adds E1's MTTI of 2 h to its MTTR in the denominator.
        assertEquals(m1 / (m1 + 2.25 + 2.0), (Double) model.getValueAt(1, 3), 1e-9);
        double cost = (1 - a) * 1000000 * 0.8;
        assertEquals(cost, (Double) model.getValueAt(0, 4), 1e-6);
        // Each equipment's share is its unavailability times its impact, so the two rows add up to
        // the chain's cost.
        double w1 = 1 - a1, w2 = (1 - a2) * 0.5;
        assertEquals(cost * w1 / (w1 + w2), (Double) model.getValueAt(1, 4), 1e-6);
        assertEquals(cost * w2 / (w1 + w2), (Double) model.getValueAt(2, 4), 1e-6);
    
        // the Export button, after its file chooser
        File pdf = new File(tmp, "indicators.pdf");
        // export(pdf) writes straight to the file, without the file chooser.
        new IndicatorsPdfExporter(panel, context, true, false, false).export(pdf);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
        // (?s) lets .* run across lines; the row must start with E1, then one token, then a1 as a
        // percentage with no decimals, quoted so it matches literally.
        assertTrue(text.matches("(?s).*\nE1 \\S+ " + Pattern.quote(RmesNumberFormat.porcentualFormat(0, a1)) + " .*"), text);
        assertTrue(text.contains(RmesNumberFormat.format(0, cost)), text);
    }
}
