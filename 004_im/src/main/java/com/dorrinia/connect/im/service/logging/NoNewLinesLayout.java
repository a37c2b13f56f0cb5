/*
 * Wraps another string layout and flattens each formatted event to one line by replacing every
 * newline except the last with a space. For example, "E boom\n\tat X\n" becomes "E boom \tat X\n",
 * so multi-line messages and stack traces reach the external output as single records.
 */
package com.dorrinia.connect.im.service.logging;

import java.util.regex.Pattern;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.layout.AbstractStringLayout;

public class NoNewLinesLayout extends AbstractStringLayout {
    private final AbstractStringLayout originalLayout;
    private final Pattern patternNewLineRemover;

    public NoNewLinesLayout(AbstractStringLayout originalLayout) {
        super(originalLayout.getCharset());
        this.originalLayout = originalLayout;

        String regex = "(?!\n$)\n"; // All "\n" but not last "\n"
        this.patternNewLineRemover = Pattern.compile(regex);
    }

    @Override
    public String toSerializable(LogEvent event) {
        String result = (String) this.originalLayout.toSerializable(event);
        result = patternNewLineRemover.matcher(result).replaceAll(" ");
        return result;
    }
}
