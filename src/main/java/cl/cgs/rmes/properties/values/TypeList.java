package cl.cgs.rmes.properties.values;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 *
 * Contains a list of types.
 *
 */
public class TypeList {
    //------------------------------------------------------------------------------//
    //                                 ATRIBUTOS                                    //
    //------------------------------------------------------------------------------//


    private Set<String> values;

    //------------------------------------------------------------------------------//
    //                                CONSTRUCTORES                                 //
    //------------------------------------------------------------------------------//


    private TypeList() {
        this.values = new HashSet<String>();
    }

    /**
     * Constructor con String de tipos
     *
     * @param typesStr String de tipos incluyendo separadores ";"
     */
    public TypeList(String typesStr) {
        // A null or empty string gives an empty set.
        this.values = parse(typesStr);
    }
    
    /**
     * Constructor con varios String de tipos
     *
     * @param typesStrArray Strings de tipos incluyendo separadores ";"
     */
    public TypeList(String... typesStrArray) {
    	this.values = new HashSet<String>();
    	for (String s : typesStrArray)
    		this.values.addAll(parse(s));
    }

    /**
     * Constructor con TypeList padre y String de tipos
     *
     * @param parent Padre función que provee sde la lista de tipos padre
     */
    public TypeList(TypeList parent, String typesStr) {
        this.values = new HashSet<String>();
        // The parent's values are copied into a new set, so later changes to this list do not
        // reach the parent.
        for (String s : parent.getValues()) {
            this.values.add(s);
        }
        this.values.addAll(parse(typesStr));
    }

    /**
     * Constructor con Constructor con TypeList padre y TypeList child
     *
     * @param parent Padre función que provee sde la lista de tipos padre
     */
    public TypeList(TypeList parent, TypeList child) {
        this.values = new HashSet<String>();
        for (String s : parent.getValues()) {
            this.values.add(s);
        }
        this.values.addAll(child.getValues());
    }

    /**
     * Constructor con exclusión de tipos Generales
     *
     * @param parent TypeList base
     * @param removeBasic Indica si se deben eliminar los tipos generales
     */
    public TypeList(TypeList parent, boolean removeBasic) {
        // The codes MC, MP, DO and DONP are removed only when removeBasic is true.
        // Codes are matched exactly, so "mc" stays in the list.
        this.values = new HashSet<String>();
        for (String s : parent.getValues()) {
            if (!removeBasic || (!s.equals("MC") && !s.equals("MP") && !s.equals("DO") && !s.equals("DONP"))) {
                values.add(s);
            }
        }
    }

    /**
     * Constructor con Set de tipos
     *
     * @param typeList Set con la lista de tipos
     */
    public TypeList(Set<String> typeList) {
        // The given set is kept as it is, not copied, so the caller and this list share one set.
        this.values = typeList;
    }

    //------------------------------------------------------------------------------//
    //                                   METODOS                                    //
    //------------------------------------------------------------------------------//


    public Set<String> getValues() {
        // This returns the live set, so changes made by the caller change this list.
        return values;
    }

    public void setValues(Set<String> types) {
        this.values = types;
    }

    private String format(Set<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s).append(";");
        }
        // The trailing ";" is removed, so {A,B} becomes "A;B" and an empty set becomes "".
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private Set<String> parse(String types) {
        Set<String> set = new HashSet<String>();
        if ((types != null) && !types.isEmpty()) {
            // String.split drops trailing empty pieces but keeps inner ones, so "A;;B" also adds
            // "" to the set. Entries are not trimmed.
            String[] split = types.split(";");
            set.addAll(Arrays.asList(split));
        }
        return set;
    }

    /**
     * Serializa la lista de tipos en un String
     *
     * @return String de tipos separados por ";"
     */
    public String serialize() {
        return format(values);
    }

    /**
     * Des-serializa los tipos en una lista de tipos
     *
     * @param typesStr String con tipos
     * @return Des-serializa de un String a un Set de String de tipos
     * asociados
     */
    public Set<String> deserialize(String typesStr) {
        // This only parses the string; the values of this list are not changed.
        return parse(typesStr);
    }

    /**
     * No realiza ninguna acción.
     *
     */
    public void reloadDefaults() {
        
    }

    /**
     * Duplica la lista de tipos
     *
     * @return TypeList
     */
    public TypeList duplicate() {
        // The copy gets its own set, so changes to it do not affect this list.
        TypeList duplicate = new TypeList();
        duplicate.setValues(new HashSet<String>(values));
        return duplicate;
    }

    /**
     * Reemplaza los tipos por una copia de los de typeList
     *
     * @param typeList
     */
    public void update(TypeList typeList) {
        this.values = new HashSet<String>(typeList.getValues());
    }

    @Override
    public String toString() {
        // The comparator gives a fixed display order, while serialize keeps whatever order the
        // HashSet iterates in.
        TreeSet<String> treeset = new TreeSet<String>(TypeListPrinterComparator.getInstance());
        treeset.addAll(values);
        return format(treeset);
    }
}
