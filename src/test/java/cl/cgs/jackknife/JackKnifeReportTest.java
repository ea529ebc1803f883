/*
 * Runs the jack-knife dispersion plug-in on three equipments in series. Each equipment's MCM stops
 * are stored in one shared repository, the chain is propagated over 100 h, and the calculator
 * turns the propagator's result into a failure count and MTTR per subsystem. The dispersion model
 * then gives the log averages that split the equipments into quadrants. Finally the panel's done
 * step runs and the PDF export is filled from the panel's charts and table, and the test checks
 * the data rows on the last page.
 */
package cl.cgs.jackknife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JKDispersionPanelModel;
import cl.cgs.rmes.calculators.jackknife.JKMainPanel;
import cl.cgs.rmes.calculators.jackknife.JKPdfExporter;
import cl.cgs.rmes.calculators.jackknife.JKPdfExporterDataImpl;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculateData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculator;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableSubsystem;
import cl.cgs.rmes.calculators.jackknife.JackKnifeContext;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jack-knife dispersion (mes.jackknife): E1, E2, E3 in series over 100 h. E1 fails 3 times for
 * 2 h, E2 once for 8 h, E3 once for 1 h. Limits: N/Q = 5/3 failures, D/N = 15/5 = 3 h (as ln).
 * E1 is chronic, E2 acute, E3 under control. The PDF export writes the data table.
 */
class JackKnifeReportTest {

    /**
     * Seconds in an hour; mc scales both its start and its duration by it.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Every stop this helper builds is of type MCM, the failure type the jack-knife counts.
     */
    private static Tuple mc(int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(TupleType.MCM);
        return t;
    }

    @Test
    void failuresAndMttrPerEquipmentAndTheirQuadrant() throws Exception {
        // The plug-ins must be loaded before "mes.jackknife" can be resolved; the assertion
        // confirms that the expected class answered.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("JackKnifePlugin", PluginCentral.getInstance().getPlugin("mes.jackknife").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        Subsystem e3 = new Equipment("E3", "E3");
        Repository repository = new Repository("R");
        // E1 gets three 2 h stops at 10, 30 and 50 h: N = 3 and down time 6 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(mc(10, 2), mc(30, 2), mc(50, 2))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(mc(20, 8))));
        repository.setTuples("E3", new ArrayList<>(Arrays.asList(mc(70, 1))));
        // All three equipments share one repository; each equipment's stops are stored under its
        // own name.
        for (Subsystem e : Arrays.asList(e1, e2, e3)) {
            plant.addSubsystem(e);
            e.getImportedData().setRepository(repository);
        }
        JackKnifeContext context = new JackKnifeContext(new Chain(plant));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        context.setSelectedSsList(new ArrayList<>(Arrays.asList(e1, e2, e3)));

        // what the Calculate action's worker does
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(context.getChain().getRootSubsystem(), context.getInterval());
        JackKnifeCalculateData calculateData = new JackKnifeCalculator().calculate(propagator,
                context.getChain(), context.getInterval());
        context.setCalculateData(calculateData);

        DispData d1 = calculateData.getDispMap().get(e1);
        // The MTTR of E1 is 6 h / 3 = 2 h.
        assertEquals(3, d1.getN());
        assertEquals(2.0, d1.getMttr(), 1e-9);
        assertEquals(8.0, calculateData.getDispMap().get(e2).getMttr(), 1e-9);
        // In series the plant takes every equipment failure: 3 + 1 + 1 = 5.
        assertEquals(5, calculateData.getDispMap().get(plant).getN());

        JackKnifeDispData disp = new JKDispersionPanelModel(context).createDipersionData();
        // With Q = 3 equipments, the failure limit is ln(5/3). The time limit is ln(D/N), with D =
        // 6 + 8 + 1 = 15 h and N = 5, which gives ln 3.
        assertEquals(Math.log(5.0 / 3.0), disp.getMcAverage(), 1e-9);
        assertEquals(Math.log(3.0), disp.getMttrAverage(), 1e-9);
        // E1 has 3 failures, above 5/3, and an MTTR of 2 h, below 3 h: chronic. E2 has 1 failure
        // and 8 h: acute. E3 has 1 failure and 1 h, both below: under control.
        assertEquals(JackKnifeCategory.CRONICO, disp.getCuadrante(new JackKnifeComparableSubsystem(e1)));
        assertEquals(JackKnifeCategory.AGUDO, disp.getCuadrante(new JackKnifeComparableSubsystem(e2)));
        assertEquals(JackKnifeCategory.BAJO_CONTROL, disp.getCuadrante(new JackKnifeComparableSubsystem(e3)));

        // the worker's done(), then what the Export button's PDF branch fills and runs
        JKMainPanel panel = new JKMainPanel(null, context);
        // done is called directly, as the worker would call it at the end, before the panel's
        // charts and table are read for the PDF.
        panel.done();
        JKPdfExporterDataImpl pdfData = new JKPdfExporterDataImpl();
        pdfData.setComponent(panel);
        pdfData.setTitle(plant.getName());
        pdfData.setInterval(context.getInterval());
        pdfData.setPanelJk(panel.getJkChartPanel());
        pdfData.setPanelJkFm(panel.getJkChartFMPanel());
        pdfData.setTableData(panel.getPanelData().getTable());
        pdfData.setVertical(true);
        File pdf = new File(tmp, "jk.pdf");
        new JKPdfExporter(pdfData).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        // Only the last page is read, since the data table is expected there.
        String text = PdfTextExtractor.getTextFromPage(reader, reader.getNumberOfPages());
        reader.close();
        // Each row shows the name, the failure count and the total down time with four decimals
        // and a decimal comma: E1 3 and 6 h, E2 1 and 8 h.
        assertTrue(text.contains("E1 3 6,0000") && text.contains("E2 1 8,0000"), text);
    }
}
