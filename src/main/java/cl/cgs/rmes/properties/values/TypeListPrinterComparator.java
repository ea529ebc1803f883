package cl.cgs.rmes.properties.values;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orden de impresion de los codigos de tipo: primero los tipos base en el orden del modelo de
 * tiempos (calendario, posible, disponible, operativo, uso, rendimiento), luego los demas por
 * orden alfabetico.
 */
public final class TypeListPrinterComparator implements Comparator<String> {

    private static final List<String> ORDER = Arrays.asList("PPP", "EFF", "DCE", "DDL", "DAAB", "DAAR",
            "MC", "MP", "MPO", "MI", "MPC", "MO", "MGP", "MCA", "DO", "DONP", "CP", "DNC", "OD", "ODNP",
            "PPR", "ONP");

    private static final TypeListPrinterComparator INSTANCE = new TypeListPrinterComparator();

    private TypeListPrinterComparator() {
    }

    public static TypeListPrinterComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(String o1, String o2) {
        // indexOf is a linear scan of the 22 listed codes on every comparison.
        int i1 = ORDER.indexOf(o1);
        int i2 = ORDER.indexOf(o2);
        if (i1 >= 0 && i2 >= 0) {
            return Integer.compare(i1, i2);
        }
        // Listed codes always sort before unlisted ones, e.g. ONP before AAA.
        if (i1 >= 0) {
            return -1;
        }
        if (i2 >= 0) {
            return 1;
        }
        // Unlisted codes use natural String order, so uppercase sorts before lowercase.
        return o1.compareTo(o2);
    }
}
