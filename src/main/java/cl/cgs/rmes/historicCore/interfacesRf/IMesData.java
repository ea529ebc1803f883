/*
 * Declares the accessors a recorded event must supply: times as Date and as int, type, impact,
 * failure mode and comment.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.Date;

public interface IMesData {

    boolean getSystemDetention();

    Date getOrDateAsDate();

    int getOrDate();

    Date getFromAsDate();

    int getFrom();

    Date getToAsDate();

    int getTo();

    MesTupleType getMesTupleType();

    double getImpact();

    String getFailureModeId();

    String getComment();
}
