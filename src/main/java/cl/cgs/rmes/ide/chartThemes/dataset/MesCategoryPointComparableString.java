package cl.cgs.rmes.ide.chartThemes.dataset;

/**
 * Category key that keeps the object behind a category (getId) while its shown label can be
 * changed (for example split in lines). Equal keys are those of the same object.
 */
public class MesCategoryPointComparableString implements Comparable<MesCategoryPointComparableString> {

    private final Comparable id;
    private String xlabel;

    public MesCategoryPointComparableString(Comparable id) {
        this.id = id;
        // id must not be null, because equals, hashCode and compareTo all call it.
        this.xlabel = String.valueOf(id);
    }

    public Object getId() {
        return id;
    }

    public void setXlabel(String xlabel) {
        this.xlabel = xlabel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(MesCategoryPointComparableString o) {
        // Ordering follows the ids, not the labels. Ids of different types can throw
        // ClassCastException.
        return id.compareTo(o.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MesCategoryPointComparableString && id.equals(((MesCategoryPointComparableString) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // This is the text JFreeChart shows for the category.
        return xlabel;
    }
}
