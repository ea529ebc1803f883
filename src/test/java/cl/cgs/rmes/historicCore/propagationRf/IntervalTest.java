/*
 * Checks Interval, whose bounds here are seconds, through its IInterval methods. These are
 * intersection with a from/to pair, which yields null when nothing is shared, and containment with
 * and without the right border.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import org.junit.jupiter.api.Test;

/** Interval cutting, which the historic reports use to clip events to a period. */
class IntervalTest {

	@Test
	void cuttingKeepsOnlyTheCommonPart() {
		IInterval period = new Interval(3600, 4 * 3600);
		// Cutting 3600-14400 by 0-7200 keeps 3600-7200, which is one hour.
		IInterval cut = period.intersectInterval(0, 2 * 3600);
		assertEquals(3600, cut.getFrom());
		assertEquals(2 * 3600, cut.getTo());
		assertEquals(1.0, cut.getDurInHours(), 1e-9);
	}

	@Test
	void touchingOrDisjointIntervalsHaveNoCommonPart() {
		IInterval period = new Interval(3600, 7200);
		// Sharing only the point 7200 counts as no common part, so the result is null rather than
		// an empty interval.
		assertNull(period.intersectInterval(7200, 9000));
		assertNull(period.intersectInterval(0, 100));
	}

	@Test
	void rightBorderBelongsOnlyToTheClosedForm() {
		IInterval period = new Interval(3600, 7200);
		assertTrue(period.contains(period.getToAsDate()));
		assertFalse(period.containsDoNotIncludeRightBorder(period.getToAsDate()));
		assertTrue(period.containsDoNotIncludeRightBorder(period.getFromAsDate()));
	}
}
