/*
 * Runs the StringParser activity and checks that it logs one line under its tag for each pair of
 * string resource and language code.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;

import com.zenvevia.restore.StringParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringParserTest {

    @Test
    public void logsEachStringFilledInEveryLanguage() {
        StringParser parser = Robolectric.buildActivity(StringParser.class).setup().get();
        // ShadowLog keeps every log call, so 10 strings in 3 languages must give 30 lines.
        assertEquals(parser.stringResIds.size() * parser.languageCodes.size(), ShadowLog.getLogsForTag("StringParser").size());
    }
}
