/*
 * Tests the sheet loader end to end. A semicolon-separated sheet is read by SheetReader into
 * ImportedSheet rows. SheetImporter then splits those rows into updates of equipment already in
 * the chain and new equipment to create, and importData applies the chosen MTBF and MTTR
 * indicators to the workspace. The first test also exports the two equipments with SheetExporter
 * and reads the file back, so the writer and the reader must agree on column order. Each test
 * installs a fresh Configuration before it touches the loader classes.
 */
package cl.cgs.mrbd.sheetloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.mrbd.sheetloader.main.exporter.SheetExporter;
import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporter;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporterData;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporterException;
import cl.cgs.mrbd.sheetloader.main.importer.SheetReader;
import cl.cgs.mrbd.sheetloader.main.indicator.IImportIndicator;
import cl.cgs.mrbd.sheetloader.main.indicator.ImportIndicatorConstants;
import cl.cgs.mrbd.sheetloader.main.indicator.ImportIndicatorFactory;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Sheet loader (mes.sheetloader): a CSV with E1 (MTBF 120, MTTR 8) and E2 (MTBF 200, MTTR 4), then an
 * empty line and E3. The workspace already holds E1. Importing MTBF and MTTR, as the Import button
 * does, updates and renames E1, creates E2 under the root and ignores E3 (after the empty line).
 */
class SheetLoaderReportTest {

    @Test
    void updatesExistingAndCreatesNewEquipment(@TempDir File dir) throws Exception {
        // PluginCentral is initialized from the built plug-ins folder before the lookup, and the
        // assertion checks that mes.sheetloader resolves to the plug-in class.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("SheetLoaderPlugin", PluginCentral.getInstance().getPlugin("mes.sheetloader").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        Workspace ws = new Workspace("Planta");
        Subsystem root = ws.getChain().getRootSubsystem();
        Equipment e1 = new Equipment("Viejo", "E1");
        ws.addEquipment(root, e1);
        File csv = new File(dir, "equipos.csv");
        // Columns as read back are name, nickname, MTBF and MTTR, then more numeric fields, with
        // productive capacity in the last column (300 for E1, as the second test shows).
        Files.write(csv.toPath(), Arrays.asList("Chancador;E1;120;8;2;5000;1;100;10;20;1;300",
                "Correa;E2;200;4;1;6000;1;50;5;10;1;400", "", "Harnero;E3;90;3;1;4000;1;40;4;8;1;200"),
                StandardCharsets.ISO_8859_1);

        List<ImportedSheet> isList = new SheetReader(csv).read();
        // Only E1 and E2 come back, because the row after the blank line is not returned.
        assertEquals(2, isList.size());
        SheetImporter importer = SheetImporter.getInstance();
        // E1 and E2 are distinct nicknames, so the duplicate check returns an empty result.
        assertTrue(importer.findDuplicate(isList).isEmpty());
        List<IImportIndicator> indicators = Arrays.asList(ImportIndicatorFactory.create(ImportIndicatorConstants.MTBF_INDEX),
                ImportIndicatorFactory.create(ImportIndicatorConstants.MTTR_INDEX));
        // Rows are matched against the chain by nickname, not by name. E1 exists (named Viejo) and
        // goes to the update map, while E2 does not exist and goes to the create list.
        SheetImporterData data = importer.createData(isList, ws.getChain());
        assertEquals(1, data.getToUpdateMap().size());
        assertEquals(1, data.getToCreateList().size());
        // Only the MTBF and MTTR indicators are passed, so those are the values checked on the
        // equipment afterwards.
        importer.importData(ws, data, indicators);

        // E1 keeps its identity and its place as the first child, and the new E2 is appended after
        // it under the root.
        assertEquals(2, root.getChilds().size());
        assertSame(e1, root.getChilds().get(0));
        // The update also replaces the name with the sheet's first column, so Viejo becomes
        // Chancador.
        assertEquals("Chancador", e1.getName());
        assertEquals(120.0, e1.getUserMtbf(), 1e-9);
        assertEquals(8.0, e1.getUserMttr(), 1e-9);
        Equipment e2 = (Equipment) root.getChilds().get(1);
        assertEquals("E2", e2.getNickname());
        assertEquals(200.0, e2.getUserMtbf(), 1e-9);
        assertEquals(4.0, e2.getUserMttr(), 1e-9);

        // the Export tab (root's equipment) writes them to a sheet that the Import tab reads back
        File out = new File(dir, "salida.csv");
        // Export follows the order of the list given, so E1 is read back first and E2 second.
        new SheetExporter(out, Arrays.asList(e1, e2)).export();
        List<ImportedSheet> back = new SheetReader(out).read();
        assertEquals(Arrays.asList("E1", "E2"), Arrays.asList(back.get(0).getNickname(), back.get(1).getNickname()));
        assertEquals(120.0, back.get(0).getMtbf(), 1e-9);
        assertEquals(4.0, back.get(1).getMttr(), 1e-9);
    }

    @Test
    void emptyNameKeepsLaterFieldsInPlace(@TempDir File dir) throws Exception {
        Configuration.setInstance(new Configuration());
        File csv = new File(dir, "sin_nombre.csv");
        // The name column is empty, yet the row still yields its nickname, MTBF and last column at
        // their usual positions, so empty fields are not collapsed when the line is split.
        Files.write(csv.toPath(), Arrays.asList(";E1;120;8;2;5000;1;100;10;20;1;300"), StandardCharsets.ISO_8859_1);

        ImportedSheet sheet = new SheetReader(csv).read().get(0);
        assertEquals("E1", sheet.getNickname());
        assertEquals(120.0, sheet.getMtbf(), 1e-9);
        assertEquals(300.0, sheet.getCapacidadProductiva(), 1e-9);
    }

    /** An XML sheet that cannot be read (here: the file is not there) is reported as an import error. */
    @Test
    void unreadableXmlSheetIsAnImportError(@TempDir File dir) {
        Configuration.setInstance(new Configuration());
        File xml = new File(dir, "equipos.xml");
        // The file was never written, so getSheetsFromXML cannot open it.
        assertThrows(SheetImporterException.class, () -> new SheetReader(xml).getSheetsFromXML(xml));
    }
}
