/*
 * Drives JoinerVisitor.process on mutable lists of FailureUnit stops and checks the list it leaves
 * behind, since process changes the list in place. The context is a dynamic proxy that answers
 * only isOdcActive. Any other context method returns null, which for a primitive return type
 * throws NullPointerException.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.PropagationContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Merging of a group's stops: stops that touch end to start join when type and impact match
 * (and, with ODC, the origin date); a gap, another type or another impact keeps them apart.
 */
class JoinerVisitorTest {

    /**
     * One hour in seconds, the unit these FailureUnit positions use.
     */
    private static final int H = 3600;

    /**
     * The proxy's isOdcActive answer is what turns the origin-date rule on or off for this joiner.
     */
    private static JoinerVisitor joiner(final boolean odc) {
        PropagationContext context = (PropagationContext) Proxy.newProxyInstance(
                JoinerVisitorTest.class.getClassLoader(), new Class<?>[]{PropagationContext.class},
                (proxy, method, args) -> method.getName().equals("isOdcActive") ? odc : null);
        JoinerVisitor joiner = new JoinerVisitor();
        joiner.setContext(context);
        return joiner;
    }

    private static IFailure unit(int orDate, double fromH, double toH, FailureType type, double impact) {
        // Hours are turned into whole seconds by the int cast, and the last constructor argument
        // is left null.
        return new FailureUnit(orDate, (int) (fromH * H), (int) (toH * H), type, impact, null);
    }

    @Test
    void touchingEqualStopsJoinIntoOne() {
        // The list is copied into an ArrayList because process removes joined entries, and a bare
        // Arrays.asList list throws on remove.
        List<IFailure> fails = new ArrayList<IFailure>(Arrays.asList(
                unit(0, 0, 2, FailureType.MCM, 1.0), unit(0, 2, 3, FailureType.MCM, 1.0),
                unit(0, 3, 5, FailureType.MCM, 1.0)));
        joiner(false).process(fails);
        // The stops 0-2, 2-3 and 3-5 chain into a single stop from 0 to 5 h.
        assertEquals(1, fails.size());
        assertEquals(0, fails.get(0).getFrom());
        assertEquals(5 * H, fails.get(0).getTo());
    }

    @Test
    void gapTypeOrImpactKeepStopsApart() {
        List<IFailure> fails = new ArrayList<IFailure>(Arrays.asList(
                unit(0, 0, 2, FailureType.MCM, 1.0), unit(0, 2.5, 3, FailureType.MCM, 1.0), // gap
                unit(0, 3, 4, FailureType.MCE, 1.0),                                          // other type
                unit(0, 4, 5, FailureType.MCE, 0.5),                                          // other impact
                unit(0, 5, 6, FailureType.MCE, 0.5)));                                        // joins the one before
        joiner(false).process(fails);
        // Five stops become four, because only the last two MCE stops at impact 0.5 join. Together
        // they form the fourth entry, ending at 6 h.
        assertEquals(4, fails.size());
        assertEquals(6 * H, fails.get(3).getTo());
    }

    @Test
    void withOdcTheOriginDateMustMatch() {
        List<IFailure> fails = new ArrayList<IFailure>(Arrays.asList(
                unit(10, 0, 2, FailureType.MCM, 1.0), unit(20, 2, 3, FailureType.MCM, 1.0)));
        joiner(true).process(fails);
        // Origin dates 10 and 20 differ, so the two touching stops stay apart.
        assertEquals(2, fails.size());
        List<IFailure> same = new ArrayList<IFailure>(Arrays.asList(
                unit(10, 0, 2, FailureType.MCM, 1.0), unit(10, 2, 3, FailureType.MCM, 1.0)));
        joiner(true).process(same);
        assertEquals(1, same.size());
    }
}
