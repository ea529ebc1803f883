package cl.cgs.rmes.ide.main.settings.metric;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Order of detention types in the wizard: the basic ones first (MC, MP, DONP, DO), then the
 * others alphabetically.
 */
public final class TypesWizardSorter implements Comparator<String> {

    private static final TypesWizardSorter INSTANCE = new TypesWizardSorter();
    private static final List<String> FIRST = Arrays.asList("MC", "MP", "DONP", "DO");

    private TypesWizardSorter() {
    }

    public static TypesWizardSorter getInstance() {
        return INSTANCE;
    }

    /**
     * Listed types come before all others, in list order. Other names use case-sensitive String
     * order. Example: [DO, B, MC, A] sorts to [MC, DO, A, B].
     */
    @Override
    public int compare(String a, String b) {
        int ia = FIRST.indexOf(a);
        int ib = FIRST.indexOf(b);
        if (ia >= 0 || ib >= 0) {
            if (ia < 0) {
                return 1;
            }
            if (ib < 0) {
                return -1;
            }
            return Integer.compare(ia, ib);
        }
        return a.compareTo(b);
    }
}
