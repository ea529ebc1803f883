/*
 * Requires two failures to share the same start and end, checking the start before the end. On a
 * mismatch, both values are turned into dates, formatted with DateFormatRmes and put into the
 * exception message.
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

public class IntervalFailureChecker implements IChecker<IFailure>{

    private static IntervalFailureChecker instance;
    
    private IntervalFailureChecker(){}
    
    public static IntervalFailureChecker getInstance(){
        
        if(instance==null)
            instance = new IntervalFailureChecker();
        
        return instance;
    }
    
    @Override
    public void check(IFailure act, IFailure exp) throws CheckException {

        if (act.getFrom() != exp.getFrom()) {
            DateFormatRmes df = DateFormatRmes.getInstance();
            // Each ", " in a formatted date becomes a space, so the date no longer contains the
            // comma-space sequence that also separates act and exp in the message.
            String s1 = df.format(RmesDateManager.toDate(act.getFrom())).replace(", ", " ");
            String s2 = df.format(RmesDateManager.toDate(exp.getFrom())).replace(", ", " ");
            throw new CheckException("from's distintos: act=" + s1 + ",  exp=" + s2);
        }

        // The to values are compared only when the from values already match.
        if (act.getTo() != exp.getTo()) {
            DateFormatRmes df = DateFormatRmes.getInstance();
            String s1 = df.format(RmesDateManager.toDate(act.getTo())).replace(", ", " ");
            String s2 = df.format(RmesDateManager.toDate(exp.getTo())).replace(", ", " ");
            throw new CheckException("to's distintos: act=" + s1 + ", exp=" + s2);
        }
    }    
}
