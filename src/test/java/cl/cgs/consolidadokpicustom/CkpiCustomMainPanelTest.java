/*
 * Builds a one-equipment project in a temporary storage folder and runs the consolidated KPI
 * panel's service report, then checks a report table's values and the exported PDF. report sets a
 * fresh Configuration, then creates and swaps in a project named Planta. It attaches a repository
 * of stop tuples to E1 and asks the panel for the report with the given indicator flags. Each test
 * calls report, so each starts from its own configuration and project.
 */
package cl.cgs.consolidadokpicustom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.consolidadokpicustom.ide.dialog.export.CkpiPdfExporter;
import cl.cgs.consolidadokpicustom.ui.CkpiCustomMainPanel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Consolidated KPI report as the service builds it: E1 over 100 h stops MCM 10-12, MP 30-31,
 * MCM 60-64 and stands still for operation (DO) 70-75, the same 0-100 h for week, month and year.
 */
class CkpiCustomMainPanelTest {

    private static final int H = 3600;

    @TempDir
    File tmp;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        // The start and the duration are both given in hours and scaled by H.
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /** The panel with the given indicators (avail, usage, effective usage, MTBF, MTTR) calculated. */
    private CkpiCustomMainPanel report(Boolean... indicators) throws Exception {
        // Replacing the instance keeps settings from an earlier test from carrying over.
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MP, 30, 1), stop(TupleType.MCM, 60, 4), stop(TupleType.DO, 70, 5))));
        e1.getImportedData().setRepository(repository);
        CkpiCustomMainPanel panel = new CkpiCustomMainPanel(null, ws.getChain(), true, false, -1, 0,
                new HashMap<Integer, Integer>(), null);
        IInterval full = IntervalFactory.create(0, 100 * H);
        // The same interval fills all three slots, so getTables()[2] reads the yearly table.
        assertNotNull(panel.getReportPanelForService(Arrays.asList(e1), new IInterval[] { full, full, full }, indicators));
        return panel;
    }

    @Test
    void usageAndEffectiveUsageKeepTheirOwnColumns() throws Exception {
        // Only usage and effective usage are checked, so column 1 is usage and column 2 is
        // effective usage, following the table model's in-order mapping of checked flags.
        JTable yearly = report(false, true, true, false, false).getTables()[2];
        // usage 88 / 100 h, effective usage 88 / 93 h available
        assertEquals(0.88, (Double) yearly.getValueAt(0, 1), 1e-9);
        // The 93 h is 100 minus the 7 h of MCM and MP stops; the 5 h of DO lowers usage to 88 h
        // but not the available time.
        assertEquals(88.0 / 93, (Double) yearly.getValueAt(0, 2), 1e-9);
    }

    @Test
    void pdfHeaderNamesThePlant() throws Exception {
        File pdf = new File(tmp, "ckpi.pdf");
        // Only availability is checked, since the PDF test looks only at the header text.
        new CkpiPdfExporter(report(true, false, false, false, false), false, false, false, new String[3]).export(pdf);
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // Passing the text as the message shows the extracted page whenever the check fails.
        assertTrue(text.contains("Planta"), text);
    }
}
