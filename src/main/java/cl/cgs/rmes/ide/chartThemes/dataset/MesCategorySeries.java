package cl.cgs.rmes.ide.chartThemes.dataset;

/**
 * Series of values by category. A category that is not a text or a number is kept behind a
 * MesCategoryPointComparableString, so its label can change while it stays the same category.
 */
public class MesCategorySeries extends AbstractMesSeries {

    public MesCategorySeries() {
        super();
    }

    public MesCategorySeries(String name) {
        super(name);
    }

    public MesCategorySeries(String name, boolean showAnnotation) {
        super(name, showAnnotation);
    }

    public void add(Comparable x, double y) {
        // Text and numbers are kept as they are. An existing MesCategoryPointComparableString is
        // not wrapped again.
        Comparable key = (x instanceof String || x instanceof Number || x instanceof MesCategoryPointComparableString)
                ? x : new MesCategoryPointComparableString(x);
        pointList.add(new MesCategoryPoint(key, y));
    }
}
