/*
 * Base of the simoca catalogue objects. It holds a code, a name and three equipment strings,
 * copies itself with Object.clone, and writes and reads those five fields as attributes of an
 * object database element. equals and hashCode use only the runtime class and the code, while
 * compareTo uses the name and then the code. So two objects with the same code and different names
 * are equal but do not compare as zero. Two objects of different classes with the same name and
 * code compare as zero but are not equal.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Objects;

/**
 * Objeto del catalogo simoca (modo de falla, causa, sintoma, efecto o catalogo): un codigo, un
 * nombre y el tipo de equipo al que pertenece. Dos objetos de la misma clase son iguales si tienen
 * el mismo codigo; se ordenan por nombre (sin mayusculas) y luego por codigo.
 */
public abstract class ISO implements ODBPersistent, Cloneable, Comparable<ISO> {

    private String code;
    private String name;
    /**
     * These three start as empty strings, while the no-argument and one-argument constructors
     * leave code null.
     */
    private String equipType = "";
    private String equipTypeCode = "";
    private String fantasy_code = "";

    protected ISO() {
        this("");
    }

    protected ISO(String name) {
        this(name, null);
    }

    protected ISO(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEqType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getEqTypeCode() {
        return equipTypeCode;
    }

    public void setEquipTypeCode(String equipTypeCode) {
        this.equipTypeCode = equipTypeCode;
    }

    public String getFantasy_code() {
        return fantasy_code;
    }

    public void setFantasy_code(String fantasy_code) {
        this.fantasy_code = fantasy_code;
    }

    /**
     * Copia superficial: la copia no comparte cambios posteriores de codigo o nombre.
     */
    public ISO getClone() {
        try {
            // ISO implements Cloneable, so CloneNotSupportedException cannot arise here; it is
            // rethrown unchecked so callers need not declare it.
            return (ISO) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("code", code);
        e.setAttribute("name", name);
        e.setAttribute("equipType", equipType);
        e.setAttribute("equipTypeCode", equipTypeCode);
        e.setAttribute("fantasy_code", fantasy_code);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // The defaults differ: a missing code comes back as null, and the other four fields fall
        // back to empty strings.
        code = e.getAttribute("code", null);
        name = e.getAttribute("name", "");
        equipType = e.getAttribute("equipType", "");
        equipTypeCode = e.getAttribute("equipTypeCode", "");
        fantasy_code = e.getAttribute("fantasy_code", "");
    }

    @Override
    public int compareTo(ISO other) {
        // Null names and codes compare as empty strings, so they sort first. Example: names "pump"
        // and "Pump" tie when case is ignored, so codes "A1" and "B2" decide, giving a negative
        // result.
        String n1 = name == null ? "" : name;
        String n2 = other.name == null ? "" : other.name;
        int c = n1.compareToIgnoreCase(n2);
        if (c != 0) {
            return c;
        }
        String c1 = code == null ? "" : code;
        String c2 = other.code == null ? "" : other.code;
        return c1.compareTo(c2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a CauseRf and an EffectRf with the same code are never
        // equal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return Objects.equals(code, ((ISO) obj).code);
    }

    @Override
    public int hashCode() {
        // The class is included so hashing agrees with equals; two objects of one class with null
        // codes are equal and hash alike.
        return Objects.hash(getClass(), code);
    }

    @Override
    public String toString() {
        // Only the name is shown, and it may be null.
        return name;
    }
}
