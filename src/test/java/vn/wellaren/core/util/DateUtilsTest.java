package vn.wellaren.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * The month gap that the installment check compares with a bank's minimum months of card validity.
 */
public class DateUtilsTest {

    @Test
    public void wholeMonthsAreCountedInEitherOrder() {
        Date jan15 = DateUtils.INSTANCE.fromStringToDate("15/01/27", DateUtils.FORMAT_DD_MM_YY);
        Date mar10 = DateUtils.INSTANCE.fromStringToDate("10/03/27", DateUtils.FORMAT_DD_MM_YY);
        Date mar15 = DateUtils.INSTANCE.fromStringToDate("15/03/27", DateUtils.FORMAT_DD_MM_YY);
        assertEquals(1, DateUtils.INSTANCE.calculateMonthGap(jan15, mar10));
        assertEquals(2, DateUtils.INSTANCE.calculateMonthGap(jan15, mar15));
        assertEquals(2, DateUtils.INSTANCE.calculateMonthGap(mar15, jan15));
    }
}
