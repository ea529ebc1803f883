package cl.cgs.epm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.calculators.epm.EpmCalculator;
import cl.cgs.rmes.calculators.epm.EpmCalculatorData;
import cl.cgs.rmes.calculators.epm.EpmClass;
import cl.cgs.rmes.calculators.epm.EpmConstants;
import cl.cgs.rmes.calculators.epm.EPMPdfExporter;
import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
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
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PM effectiveness (mes.Epm): E1 over 100 h has MP 10-11, MC 20-22, MP 40-41, MC 70-72, MC 90-91.
 * A cycle runs from the end of an MP to the next MC: 9 h and 29 h; the last MC follows no MP. In the
 * 48 h mode (4 h classes) the cycles fall in [8H - 12H[ and [28H - 32H[. The panel's PDF export
 * writes the class table. The new project's Equipo_1, with no data, adds no cycle.
 */
class EpmReportTest {

    /**
     * Stop and interval times are in seconds; H is one hour.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * fromH * H is int arithmetic, which holds up to about 596,523 h (2^31 / 3600).
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void cyclesFromPmToFailurePerClass() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("EpmPlugin", PluginCentral.getInstance().getPlugin("mes.Epm").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1"), equipo1 = new Equipment("Equipo_1"); // a new project's, no data
        plant.addSubsystem(equipo1);
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        // Copied into an ArrayList, so the repository holds a resizable list rather than the
        // fixed-size Arrays.asList view.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 10, 1), stop(TupleType.MCM, 20, 2),
                stop(TupleType.MP, 40, 1), stop(TupleType.MCM, 70, 2), stop(TupleType.MCM, 90, 1))));
        e1.getImportedData().setRepository(repository);

        // what the Calculate action stores in the context and runs
        EpmContext context = new EpmContext(new Chain(plant));
        // In the 48 h mode class k covers [4k H - 4k+4 H[, so the 9 h cycle lands in class 2 and
        // the 29 h one in class 7.
        context.setMode(EpmConstants.MODE_48H);
        context.setSsList(new ArrayList<Subsystem>(Arrays.asList(equipo1, e1)));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        // The classes come from the mode, so this must follow setMode; set in the other order they
        // would not match MODE_48H.
        context.setClasses(RmesCalculatorEpmUtils.createClasses(context.getMode(), context.getConfigData()));
        // Propagation over the whole chain for the same interval must be done and stored before
        // calculate reads the context.
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(context.getChain().getRootSubsystem(), context.getInterval());
        context.setPropagator(propagator);
        EpmCalculatorData data = EpmCalculator.calculate(context);

        // MP ends at 11 h and the next MC starts at 20 h: 9 h; MP ends at 41 h and the MC at 70 h:
        // 29 h.
        assertEquals(2, data.getNumCycles());
        assertEquals(2, data.getNumEquipments()); // both analysed
        List<EpmClass> classes = data.getClasses();
        assertEquals("[8H - 12H[", classes.get(2).getName());
        assertEquals(1, classes.get(2).getCount());
        assertEquals("[28H - 32H[", classes.get(7).getName());
        assertEquals(1, classes.get(7).getCount());
        // The total of 2 proves the MC at 90 h and Equipo_1 add nothing to any other class.
        int total = 0;
        for (EpmClass c : classes) {
            total += c.getCount();
        }
        assertEquals(2, total);

        // what the Calculate action's done() and the Export button's PDF branch do next
        context.setData(data);
        EpmMainPanel panel = new EpmMainPanel(null, context);
        panel.updateGuiCalculate();
        File pdf = new File(tmp, "epm.pdf");
        new EPMPdfExporter(panel, context, true, false, false).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        // Only the last page is read; the class table is expected there.
        String text = PdfTextExtractor.getTextFromPage(reader, reader.getNumberOfPages());
        reader.close();
        assertTrue(text.contains("[8H - 12H[ 1") && text.contains("[28H - 32H[ 1"), text);
    }
}
