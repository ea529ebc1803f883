/*
 * Contract for one imported tuple as shown in the repository screens: typed accessors for its
 * date, duration, type, cost, symptom, failure mode, cause, order, impact and detention values,
 * its line number, the conflicts and warnings attached to it and looked up per field, and a
 * factory that turns it into a Tuple for a given date and duration in milliseconds.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;

import java.util.Date;
import java.util.List;

/**
 *
 * Interfaz para los elementos tuples
 *
 *
 */
public interface IBasicTuple {

    String getFieldValueAsString(TupleField field);

    Date getDate();

    long getDurInMills();

    String getNick();

    cl.cgs.rmes.imported.tupleManagment.TupleType getTupleType();

    double getCost();

    String getSymptom();

    String getModoFalla();

    String getCausa();

    String getOrden();

    double getImpact();

    boolean getDetention();

    void addWarning(Warning warning);

    int getLineNumber();

    List<Conflict> getConflicts();

    Conflict getConflictForField(TupleField field);

    List<Warning> getWarnings();

    boolean gotWarning(Warning warning);

    Tuple create(Date date, long durInMills);

    Warning getWarningForField(TupleField field);

}
