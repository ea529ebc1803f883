package cl.cgs.rmes.ide.cell.excel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import jxl.format.Colour;
import jxl.write.WritableWorkbook;

/**
 * Da a cada color de fondo de celda un color de la paleta del libro xls (que tiene pocos colores):
 * la primera vez se redefine un color libre de la paleta con ese RGB; los colores reservados de
 * ExcelCellExporterUtilities no se tocan. Con la paleta llena se usa el color libre mas parecido.
 */
public final class ExcelExporterColoursFactory {

    /**
     * One shared instance serves every workbook, which is why getColor is synchronized.
     */
    private static final ExcelExporterColoursFactory instance = new ExcelExporterColoursFactory();

    /**
     * Weak keys drop a workbook's colour assignments once the workbook is no longer referenced.
     */
    private final Map<WritableWorkbook, Map<Color, Colour>> assigned = new WeakHashMap<WritableWorkbook, Map<Color, Colour>>();

    private ExcelExporterColoursFactory() {
    }

    public static ExcelExporterColoursFactory getInstance() {
        return instance;
    }

    /**
     * A given Color always maps to the same Colour within one workbook.
     */
    public synchronized Colour getColor(Color color, WritableWorkbook workbook) {
        Map<Color, Colour> map = assigned.get(workbook);
        if (map == null) {
            map = new HashMap<Color, Colour>();
            assigned.put(workbook, map);
        }
        Colour colour = map.get(color);
        if (colour != null) {
            return colour;
        }
        List<Colour> free = freeColours();
        for (Colour c : free) {
            // A palette entry is redefined at most once per workbook.
            if (!map.containsValue(c)) {
                workbook.setColourRGB(c, color.getRed(), color.getGreen(), color.getBlue());
                map.put(color, c);
                return c;
            }
        }
        // With no free entry left, the closest colour already assigned is reused; with none
        // assigned yet this gives white.
        Colour nearest = nearest(color, map);
        map.put(color, nearest);
        return nearest;
    }

    private static List<Colour> freeColours() {
        List<Colour> reserved = Arrays.asList(ExcelCellExporterUtilities.coloursReserved);
        List<Colour> free = new ArrayList<Colour>();
        for (Colour c : Colour.getAllColours()) {
            if (!reserved.contains(c) && c != Colour.UNKNOWN && c != Colour.DEFAULT_BACKGROUND
                    && c != Colour.DEFAULT_BACKGROUND1 && c != Colour.AUTOMATIC && c != Colour.PALETTE_BLACK) {
                free.add(c);
            }
        }
        return free;
    }

    private static Colour nearest(Color color, Map<Color, Colour> map) {
        Colour best = Colour.WHITE;
        long bestDist = Long.MAX_VALUE;
        for (Map.Entry<Color, Colour> e : map.entrySet()) {
            Color c = e.getKey();
            long dr = c.getRed() - color.getRed();
            long dg = c.getGreen() - color.getGreen();
            long db = c.getBlue() - color.getBlue();
            // Squared RGB distance, e.g. (255,0,0) against (250,10,0) gives 25 + 100 = 125.
            long dist = dr * dr + dg * dg + db * db;
            if (dist < bestDist) {
                bestDist = dist;
                best = e.getValue();
            }
        }
        return best;
    }
}
