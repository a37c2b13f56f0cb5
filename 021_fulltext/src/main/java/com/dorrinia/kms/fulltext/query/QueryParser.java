/*
 * Turns a search string into a list of QueryTerm objects built by a caller-supplied factory. It
 * returns null when nothing usable remains, or when the same word is both required and excluded.
 * The static parse method creates a one-shot parser. Its constructor first runs
 * filterNonQueryChars, which blanks characters the grammar does not use and wraps some spans in
 * PART_BOUNDARY markers so they stay one word. parseQuery then walks the buffer with a cursor (pos
 * and its char ch), handling bracket groups, OR and AND, and hands each word to parseTerm.
 * parseTerm recognises negation, phrases, target prefixes, is/has flags, and size or date
 * comparisons, which become numeric bounds.
 */
package com.dorrinia.kms.fulltext.query;

import com.dorrinia.kms.fulltext.shared.StringFilters;
import com.dorrinia.kms.fulltext.shared.UnitedString;
import com.dorrinia.kms.fulltext.shared.UnitedStringAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instances come only from parse; the cursor, target and result fields are mutated as the buffer
 * is consumed, so one instance serves one parse.
 */
public class QueryParser {

    /**
     * Named ranges accepted after 'date:'; processNamedDateTerm compares the lowercased,
     * colon-joined words against these.
     */
    public static final String DATE_LAST_SEVEN_DAYS = "last:seven:days";

    public static final String DATE_PREVIOUS_DAY = "previous:day";

    public static final String DATE_PREVIOUS_WEEK = "previous:week";
    
    public static final String DATE_PREVIOUS_MONTH = "previous:month";    

    public static final String DATE_PREVIOUS_YEAR = "previous:year";

    // date:this:week...
    public static final String DATE_THIS_WEEK = "this:week";

    public static final String DATE_THIS_MONTH = "this:month";

    public static final String DATE_THIS_YEAR = "this:year";

    public static final String DATE_TODAY = "today";
    
    public static final String DATE_YESTERDAY = "yesterday";

    /**
     * Followed by ':' and a word, this forms a flag term on Target.Flags instead of acting as a
     * target prefix.
     */
    public static final String FLAG_PREFIX_HAS = "has";

    public static final String FLAG_PREFIX_IS = "is";
    
    /**
     * Followed directly by an operator (~, =, <, >, <=, >=) these start a numeric comparison;
     * 'date' followed by ':' instead reads a named range.
     */
    public static final String QUERY_TERM_DATE = "date";
    public static final String QUERY_TERM_SIZE = "size";        
    
    /**
     * The count must not start with 0: days and weeks allow 1 to 9999, months and years 1 to 99;
     * the whole term must match.
     */
    private final static Pattern LAST_DAYS_PATTERN =
            Pattern.compile("last\\:([1-9][0-9]{0,3})\\:days");

    private final static Pattern LAST_WEEKS_PATTERN =
            Pattern.compile("last\\:([1-9][0-9]{0,3})\\:weeks");    
    
    private final static Pattern LAST_MONTHS_PATTERN =
            Pattern.compile("last\\:([1-9][0-9]{0,1})\\:months");    
    
    private final static Pattern LAST_YEARS_PATTERN =
            Pattern.compile("last\\:([1-9][0-9]{0,1})\\:years");        
    
    /**
     * Reads eight-digit yyyyMMdd values in the default time zone; being an instance field, each
     * parser has its own formatter.
     */
    private final SimpleDateFormat ONE_DAY_SHORT_FORMAT = new SimpleDateFormat("yyyyMMdd");    
    
    /**
     * Inserted only by filterNonQueryChars; a '$' typed by the user is blanked first, so every
     * marker in the buffer comes in a pair from the filter.
     */
    public static final char PART_BOUNDARY                  = '$';
    
    /**
     * Filtered text read in place by the cursor; it can be longer than the input because markers
     * are inserted.
     */
    private StringBuilder sb;
    
    /**
     * pos may run past the end; afterEnd then reports true and ch stays ZERO, so tests on ch never
     * index out of range.
     */
    private int pos = 0;
    
    private char ch;
    
    /**
     * Target given to plain words; a prefix changes it for all later words, and parseQuery
     * restores it only after a bracket group.
     */
    private QueryTerm.Target actualTarget = QueryTerm.Target.All;
    
    /**
     * Result list; addTerm checks duplicates and must/must-not conflicts, but groups from brackets
     * and OR are added without that check.
     */
    private LinkedList<QueryTerm> terms = new LinkedList<QueryTerm>();
    
    private QueryTerm.Factory termFactory;

    private QueryParser(String text, QueryTerm.Factory termFactory) {
        sb = new StringBuilder(text);
        // Filtering must run before ch is read, since it may blank the first char or insert a
        // marker in front of it.
        filterNonQueryChars(sb);
        ch = sb.length() > 0 ? sb.charAt(0) : ZERO;
        this.termFactory = termFactory;
    }
    
    private void next() {
        pos++;
        if (pos < sb.length()) {
            ch = sb.charAt(pos);
        } else {
            ch = ZERO;
        }
    }
    
    /**
     * Used to jump over 'NOT ', 'OR ', 'AND ' and to rewind to an unmatched '['.
     */
    private void setPos(int newPos) {
        pos = newPos;
        if (pos < sb.length()) {
            ch = sb.charAt(pos);
        } else {
            ch = ZERO;
        }        
    }
    
    private boolean afterEnd() {
        return pos >= sb.length();
    }
    
    /**
     * '~' counts as a word char only when the current target's specialTerm flag is set; under such
     * a target it joins the word instead of starting an About comparison.
     */
    private static boolean isTermChar(char ch, boolean specialTerm) {
        return Character.isLetterOrDigit(ch) || ch == '@' || ch == '\'' || (specialTerm && ch == '~');
    }

    private void eatWhitespaces() {
        while (Character.isWhitespace(ch)) {
            next();
        }
    }
    
    /**
     * Default for looping callers: with eatAtLeastOneChar true, a char that starts no term is
     * skipped, so parseQuery and parseBrackets always advance.
     */
    private QueryTerm parseTerm() {
        return parseTerm(true, actualTarget.specialTerm);
    }
    
    /**
     * Copies sb from startPos up to endPos without the markers, so the marked span '$e mail$'
     * yields 'e mail'.
     */
    private String substringWithoutBoundary(int startPos, int endPos) {
        StringBuilder result = new StringBuilder(endPos - startPos);
        for (int i = startPos; i < endPos; i++) {
            char oneChar = sb.charAt(i);
            if (oneChar != PART_BOUNDARY) {
                result.append(oneChar);
            }
        }
        return result.toString();
    }
    /**
     * Reads one term at the cursor or returns null. The steps run in a fixed order: negation, then
     * an opening quote, then the word. The char after the word then decides whether it is a flag,
     * a target prefix, a named date, a numeric comparison or a plain literal. eatAtLeastOneChar is
     * false only for the recursive call after a prefix, whose colon has already moved the cursor.
     */
    private QueryTerm parseTerm(boolean eatAtLeastOneChar, boolean specialTerm) {
        boolean phrase = false;
        
        QueryTerm termResult;        
        
        eatWhitespaces();
        // Only one negation form applies. Whitespace is skipped after 'NOT ' but not after '-', so
        // '- foo' gives null for the dash and foo is then read as a required word. The length
        // check keeps charAt(pos + 3) in range.
        boolean must = true;
        int originalStartPos = pos;
        if (ch == '-') {
            must = false;
            next();
        } else {
            if (ch == 'N' && pos + 3 < sb.length() && sb.charAt(pos + 1) == 'O' &&
                    sb.charAt(pos + 2) == 'T' && sb.charAt(pos + 3) == ' ') {
                
                setPos(pos + 4);
                must = false;
            }
            eatWhitespaces();
        }
        // In a phrase, spaces belong to the word and no prefix, flag or comparison handling
        // applies.
        if (ch == '"') {
            phrase = true;
            next();
            eatWhitespaces();
        }
        int startPos = pos;
        // freePart flips at each marker, so every char between a pair, spaces included, is taken
        // into the word.
        boolean freePart = false;
        while (!afterEnd() &&
               (freePart || isTermChar(ch, specialTerm) || (phrase && ch == ' ') || (ch == '$'))) {
            if (ch == PART_BOUNDARY) {
                freePart = !freePart;
            }
            next();
        }
        String term = null;
        if (pos > startPos) {
            int endPos = pos;
            // Trailing whitespace is trimmed, which matters for a phrase closed after a space; a
            // word of only spaces leaves term null.
            while (endPos > startPos && Character.isWhitespace(sb.charAt(endPos - 1))) {
                endPos--;
            }
            if (endPos > startPos) {
                term = substringWithoutBoundary(startPos, endPos);
            }
        }

        // The closing quote is optional; an unterminated phrase ends at the first char that is
        // neither a word char nor a space.
        if (phrase && ch == '"') {
            next();
        }
        if (!phrase && term != null) {
            // The flag text is the prefix, a colon and the lowercased word. If no word follows,
            // parseSimpleWord has already skipped one char, and the bare prefix falls through to
            // become a plain literal.
            if ((FLAG_PREFIX_IS.equals(term) || FLAG_PREFIX_HAS.equals(term)) && ch == ':') {
                next();
                String secondPart = parseSimpleWord();
                if (secondPart != null) {
                    return termFactory.term(term + ":" + secondPart.toLowerCase(),
                            QueryTerm.Target.Flags, must, false);
                }
            } else if (ch == ':') {
                next();
                // The new target stays in effect for later words too, not only this value. A
                // prefix with nothing after it returns null.
                QueryTerm.Target target = QueryTerm.Target.getTargetFor(term);
                if (target != null && target.mayChangeActualQueryTarget) {
                    if (target.mappedTo == null) {
                        actualTarget = target;
                    } else {
                        actualTarget = target.mappedTo;
                    }
                    termResult = parseTerm(false, actualTarget.specialTerm);
                    if (termResult == null) {
                        // nothing follows the target prefix
                        return termResult;
                    }

                    // A negated prefix negates its value; a value negated on its own
                    // (prefix:-word) keeps that when the prefix was not negated.
                    if (!must) {
                        termResult.must = must;
                    }
                    return termResult;
                } else if (QUERY_TERM_DATE.equals(term)) {
                    try {
                        QueryTerm numericTerm = processNamedDateTerm();
                        numericTerm.must = must;
                        return numericTerm;                        
                    } catch (NumberFormatException ex) {
                        // do nothing with this exception - any invalid term
                        // will be simply ignored
                    }
                }
            } else if (QUERY_TERM_SIZE.equals(term) ||
                       QUERY_TERM_DATE.equals(term)) {
                
                QueryTerm.NumericOperator operator = null;
                // No whitespace is skipped first, so 'size >10' leaves operator null and 'size'
                // stays a literal.
                switch (ch) {
                    // About and Equals keep a negation in must; only '<' and '>' invert the
                    // comparison instead.
                    case '~':
                        next();
                        operator = QueryTerm.NumericOperator.About;
                        break;
                    case '<':
                        next();
                        // Under negation the comparison is inverted and the term made required:
                        // -size<10 becomes GreaterOrEqualsThan 10 and -size<=10 becomes
                        // GreaterThan 10.
                        if (must) {
                            if (ch == '=') {
                                next();
                                operator = QueryTerm.NumericOperator.LessOrEqualsThan;
                            } else {
                                operator = QueryTerm.NumericOperator.LessThan;
                            }
                        } else {
                            if (ch == '=') {
                                next();
                                operator = QueryTerm.NumericOperator.GreaterThan;
                            } else {
                                operator = QueryTerm.NumericOperator.GreaterOrEqualsThan;
                            }
                            must = true;
                        }
                        break;                                            
                    case '=':
                        next();
                        operator = QueryTerm.NumericOperator.Equals;
                        break;                    
                    case '>':
                        next();
                        // Same inversion for '>': -size>10 becomes LessOrEqualsThan 10 and
                        // -size>=10 becomes LessThan 10.
                        if (must) {
                            if (ch == '=') {
                                next();
                                operator = QueryTerm.NumericOperator.GreaterOrEqualsThan;
                            } else {
                                operator = QueryTerm.NumericOperator.GreaterThan;
                            }
                        } else {
                            if (ch == '=') {
                                next();
                                operator = QueryTerm.NumericOperator.LessThan;
                            } else {
                                operator = QueryTerm.NumericOperator.LessOrEqualsThan;
                            }
                            must = true;
                        }
                        
                        break;
                }
                if (operator != null) {
                    // A missing number, or digits Long.parseLong rejects, leaves the consumed
                    // operator and digits unused, and the word falls back to a literal.
                    String numberTerm = parseNumber();
                    if (numberTerm != null) {
                        try {
                            QueryTerm numericTerm = null;
                            if (QUERY_TERM_SIZE.equals(term)) {
                                numericTerm = processSizeTerm(numberTerm, operator);
                            } else {
                                numericTerm = processDateTerm(numberTerm, operator);
                            }
                            numericTerm.must = must;
                            return numericTerm;
                        } catch (NumberFormatException ex) {
                            // do nothing with this exception - any invalid term
                            // will be simply ignored
                        }
                    }
                }
            }
        }
        // we can't process this term -> it's a string literal
        if (term == null) {
            // Skips one char only when nothing was consumed, such as on '[' or a stray operator,
            // so that looping callers make progress.
            if (eatAtLeastOneChar && originalStartPos == pos) {
                next();
            }
            return null;
        } else {
            // The last argument is true for single words and false for phrases.
            return termFactory.term(term, actualTarget, must, !phrase);
        }          
    }
    
    /**
     * Scales the digits by an optional unit letter right after them: k, m and g are powers of
     * 1000, and K, M and G are powers of 1024. For example, size>2K gives 2 * 1024 = 2048, which
     * createNumberTerm turns into a lower bound of 2049.
     */
    private QueryTerm processSizeTerm(String numberTerm, 
                                      QueryTerm.NumericOperator operator)
                                      throws NumberFormatException {
        long mult = 1;        
        // The letter counts only as the last char or before a space, so in '2KB' the K is not
        // consumed, the size is 2, and 'KB' is later read as its own word.
        if (pos + 1 == sb.length() || (pos + 2 <= sb.length() && sb.charAt(pos + 1) == ' ')) {
            if (ch == 'k') {
                mult = 1000;  
            } else if (ch == 'K') {
                mult = 1024; 
            } else if (ch == 'm') {
                mult = 1000 * 1000;  
            } else if (ch == 'M') {
                mult = 1024 * 1024; 
            } else if (ch == 'g') {
                mult = 1000 * 1000 * 1000;  
            } else if (ch == 'G') {
                mult = 1024 * 1024 * 1024; 
            }
            if (mult != 1) {
                next();
            }
        }        
        // Long.parseLong throws NumberFormatException when the digits do not fit a long; parseTerm
        // catches it and keeps the word as a literal.
        long number = Long.parseLong(numberTerm) * mult;
        return createNumberTerm(number, QueryTerm.Target.Size, operator);        
    }
    
    
    /**
     * Moves cal back to the Calendar's first day of the current week, or leaves it on that day.
     * With Monday first, Wednesday gives 2 - 4 = -2, two days back. Sunday gives 2 - 1 = 1, which
     * becomes -6, six days back.
     */
    private void seekToFirstDayOfTheWeek(Calendar cal) {
        // first day of the week = Calendar.MONDAY | Calendar.SUNDAY
        int dayDiff = cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK);
        if (dayDiff > 0) {
            dayDiff -= 7;
        }
        if (dayDiff < 0) {
            cal.add(Calendar.DAY_OF_MONTH, dayDiff);
        }        
    }
    
    /**
     * Joins simple words separated by ':', as in last:3:days, lowercases them and matches them
     * against the named ranges. Bounds are seconds since the epoch, measured from local midnight
     * today. this:*, today and last:* give a GreaterOrEqualsThan lower bound. yesterday and
     * previous:* give a Range ending at the start of the current period.
     */
    private QueryTerm processNamedDateTerm() throws NumberFormatException {
        String dateTerm = null;
        
        // Ends at the first char after a word that is not ':'; an empty word also ends the loop,
        // after parseSimpleWord has skipped one char.
        while (!afterEnd()) {
            String nextPart = parseSimpleWord();
            if (nextPart == null) {
                break;
            }
            if (dateTerm == null) {
                dateTerm = nextPart;
            } else {
                dateTerm += ":" + nextPart;
            }
            if (ch != ':') {
                break;
            } else {
                next();
            }
        }
        if (dateTerm == null) {
            throw new NumberFormatException("Invalid date term.");
        }
        
        dateTerm = dateTerm.toLowerCase();
        
        // Local midnight today, in the default time zone, is the reference point for every named
        // range.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        
        if (DATE_TODAY.equals(dateTerm)) {
            long fromDate = cal.getTimeInMillis() / 1000;
            return createNumberTerm(fromDate, QueryTerm.Target.Date, QueryTerm.NumericOperator.GreaterOrEqualsThan);
        } else if (DATE_YESTERDAY.equals(dateTerm) || DATE_PREVIOUS_DAY.equals(dateTerm)) {
            long toDate = cal.getTimeInMillis() / 1000;
            // yesterday runs from the previous midnight to today's midnight.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            long fromDate = cal.getTimeInMillis() / 1000;
            return termFactory.term(fromDate, toDate, QueryTerm.Target.Date, QueryTerm.NumericOperator.Range);
            
        } else if (DATE_THIS_WEEK.equals(dateTerm)) {
            seekToFirstDayOfTheWeek(cal);
            long fromDate = cal.getTimeInMillis() / 1000;
            return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                    QueryTerm.NumericOperator.GreaterOrEqualsThan);
        } else if (DATE_PREVIOUS_WEEK.equals(dateTerm)) {
            seekToFirstDayOfTheWeek(cal);
            long toDate = cal.getTimeInMillis() / 1000;            
            // The seven days before the start of the current week.
            cal.add(Calendar.DAY_OF_MONTH, -7);
            long fromDate = cal.getTimeInMillis() / 1000;            
            return termFactory.term(fromDate, toDate, QueryTerm.Target.Date, QueryTerm.NumericOperator.Range);
        } else if (DATE_LAST_SEVEN_DAYS.equals(dateTerm)) {
            // The range starts seven days before today's midnight, so it covers those seven days
            // plus today.
            cal.add(Calendar.DAY_OF_MONTH, -7);
            long fromDate = cal.getTimeInMillis() / 1000;
            return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                    QueryTerm.NumericOperator.GreaterOrEqualsThan);
        } else if (DATE_THIS_MONTH.equals(dateTerm)) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            long fromDate = cal.getTimeInMillis() / 1000;            
            return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                    QueryTerm.NumericOperator.GreaterOrEqualsThan);
        } else if (DATE_THIS_YEAR.equals(dateTerm)) {
            cal.set(Calendar.DAY_OF_YEAR, 1);
            long fromDate = cal.getTimeInMillis() / 1000;            
            return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                    QueryTerm.NumericOperator.GreaterOrEqualsThan);
        } else if (DATE_PREVIOUS_YEAR.equals(dateTerm)) {
            // From the first day of last year up to the first day of this year.
            cal.set(Calendar.DAY_OF_YEAR, 1);
            long toDate = cal.getTimeInMillis() / 1000;
            cal.add(Calendar.YEAR, -1);
            long fromDate = cal.getTimeInMillis() / 1000;            
            return termFactory.term(fromDate, toDate, QueryTerm.Target.Date, QueryTerm.NumericOperator.Range);
        } else if (DATE_PREVIOUS_MONTH.equals(dateTerm)) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            long toDate = cal.getTimeInMillis() / 1000;
            cal.add(Calendar.MONTH, -1);
            long fromDate = cal.getTimeInMillis() / 1000;            
            return termFactory.term(fromDate, toDate, QueryTerm.Target.Date, QueryTerm.NumericOperator.Range);
        } else {
            // The count comes from group 1, so last:12:weeks steps back 12 weeks from today's
            // midnight and last:2:months two calendar months.
            if (LAST_DAYS_PATTERN.matcher(dateTerm).matches()) {
                Matcher match = LAST_DAYS_PATTERN.matcher(dateTerm);
                if (match.find()) {
                    int days = Integer.parseInt(match.group(1));
                    cal.add(Calendar.DAY_OF_MONTH, -days);
                    long fromDate = cal.getTimeInMillis() / 1000;
                    return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                            QueryTerm.NumericOperator.GreaterOrEqualsThan);                    
                } else {
                    throw new NumberFormatException("Invalid date term.");
                }
            } else if (LAST_WEEKS_PATTERN.matcher(dateTerm).matches()) {
                Matcher match = LAST_WEEKS_PATTERN.matcher(dateTerm);
                if (match.find()) {
                    int weeks = Integer.parseInt(match.group(1));
                    cal.add(Calendar.WEEK_OF_YEAR, -weeks);
                    long fromDate = cal.getTimeInMillis() / 1000;
                    return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                            QueryTerm.NumericOperator.GreaterOrEqualsThan);
                }                
                throw new NumberFormatException("Invalid date term.");
                
            } else if (LAST_MONTHS_PATTERN.matcher(dateTerm).matches()) {
                Matcher match = LAST_MONTHS_PATTERN.matcher(dateTerm);
                if (match.find()) {
                    int months = Integer.parseInt(match.group(1));
                    cal.add(Calendar.MONTH, -months);
                    long fromDate = cal.getTimeInMillis() / 1000;
                    return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                            QueryTerm.NumericOperator.GreaterOrEqualsThan);
                }                         
                throw new NumberFormatException("Invalid date term.");
            } else if (LAST_YEARS_PATTERN.matcher(dateTerm).matches()) {
                Matcher match = LAST_YEARS_PATTERN.matcher(dateTerm);
                if (match.find()) {
                    int years = Integer.parseInt(match.group(1));
                    cal.add(Calendar.YEAR, -years);
                    long fromDate = cal.getTimeInMillis() / 1000;
                    return createNumberTerm(fromDate, QueryTerm.Target.Date, 
                                            QueryTerm.NumericOperator.GreaterOrEqualsThan);
                }                   
                throw new NumberFormatException("Invalid date term.");
            } else {
                throw new NumberFormatException("Invalid date term.");
            }
        }
    }
    
    private QueryTerm processDateTerm(String numberTerm, 
                                      QueryTerm.NumericOperator operator)
                                      throws NumberFormatException {
        long number;
        // An eight-digit value starting with 2 is read as a yyyyMMdd date at local midnight. Any
        // other digits are seconds since the epoch, converted to milliseconds so both paths share
        // the Calendar steps below.
        if (numberTerm.length() == 8 && numberTerm.charAt(0) == '2') {
            try {
                number = ONE_DAY_SHORT_FORMAT.parse(numberTerm).getTime();
            } catch (ParseException ex) {
                throw new NumberFormatException("Invalid date term.");
            }
        } else {
            number = Long.parseLong(numberTerm) * 1000;
        }
        
        // For dates, About uses a calendar window instead of createNumberTerm's
        // half-to-one-and-a-half rule.
        if (operator == QueryTerm.NumericOperator.About) {
            Calendar cal = Calendar.getInstance();
            // one week before the date up to one week after it
            cal.setTimeInMillis(number);
            cal.add(Calendar.DAY_OF_MONTH, -7);
            long fromDate = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_MONTH, 14);
            long toDate = cal.getTimeInMillis();
            return termFactory.term(fromDate / 1000, toDate / 1000, QueryTerm.Target.Date, operator);
        } else if (operator == QueryTerm.NumericOperator.Equals) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(number);
            long fromDate = cal.getTimeInMillis();            
            cal.add(Calendar.DAY_OF_MONTH, 1);
            long toDate = cal.getTimeInMillis();
            return termFactory.term(fromDate / 1000, toDate / 1000, QueryTerm.Target.Date, operator);            
        } else {
            // Goes back to seconds: date>1000 gives 1000 * 1000 ms, then 1000 s, then a lower
            // bound of 1001.
            return createNumberTerm(number / 1000, QueryTerm.Target.Date, operator);
        }
        
               
    }
            
    /**
     * Turns one value into factory bounds, where null means open. Equals gives n to n, and About
     * gives n/2 to 3n/2, so size~1000 yields 500 to 1500. Strict operators shift by one:
     * GreaterThan n gives n+1 as the lower bound and LessThan n gives n-1 as the upper bound.
     * Inclusive ones use n itself, and any other operator gets n to n.
     */
    private QueryTerm createNumberTerm(long number,
                                       QueryTerm.Target target,
                                       QueryTerm.NumericOperator operator) {
        switch (operator) {
            case Equals:
                return termFactory.term(number, number, target, operator);                
            case About:
                return termFactory.term(number / 2, number * 3 / 2, target, operator);
            case GreaterThan:
                return termFactory.term(number + 1, null, target, operator);
            case GreaterOrEqualsThan:
                return termFactory.term(number, null, target, operator);
            case LessThan:
                return termFactory.term(null, number - 1, target, operator);
            case LessOrEqualsThan:
                return termFactory.term(null, number, target, operator);
        }
        return termFactory.term(number, number, target, operator);
    }
    
    private static final char ZERO = (char)0;

    /**
     * Does not skip whitespace and never accepts '~'; with no word chars it skips one char and
     * returns null, so calling loops advance.
     */
    private String parseSimpleWord() {
        int startPos = pos;
        while (!afterEnd() &&
               isTermChar(ch, false)) {
            next();
        }
        String term = null;
        if (pos > startPos) {
            term = sb.substring(startPos, pos);
        }
        if (term == null) {
            next();
        }        
        return term;
    }

    /**
     * Skips whitespace, then reads digits with no sign; with none, it skips one char and returns
     * null.
     */
    private String parseNumber() {
        eatWhitespaces();
        int startPos = pos;
        while (!afterEnd() &&
               Character.isDigit(ch)) {
            next();
        }
        String term = null;
        if (pos > startPos) {
            term = sb.substring(startPos, pos);
        }
        if (term == null) {
            next();
        }
        return term;
    }
    
    /**
     * Entered with the cursor on '['; the first parseTerm call finds no word there and skips it.
     * Terms up to the next ']' become alternatives, and that ']' is left for parseQuery to skip.
     * An empty group returns null. Without a ']' the cursor rewinds to the '[', so parseQuery then
     * reads the contents as ordinary terms.
     */
    private LinkedList<QueryTerm> parseBrackets() {
        int startBackup = pos;
        LinkedList<QueryTerm> orTermGroup = new LinkedList<QueryTerm>();
        
        while (!afterEnd()) {
            if (ch == ' ') {
                next();
            } else if (ch == ']') {
                if (orTermGroup.isEmpty()) {
                    return null;
                } else {                
                    return orTermGroup;
                } 
            } else {
                QueryTerm term = parseTerm();
                if (term != null) {
                    orTermGroup.add(term);
                }
            }
        }
        setPos(startBackup);
        return null;
    }

    /**
     * Returns false when a term with the same text already exists with the opposite must flag,
     * which makes parse return null; one with the same flag is dropped. Only the term field is
     * compared, and a stored term with a null term field never matches.
     */
    private boolean addTerm(QueryTerm term) {
        boolean duplication = false;
        for (QueryTerm t: terms) {
            if (t.term != null && t.term.equals(term.term)) {
                if (t.must != term.must) {
                    // Ignore whole search if there's conflict between must/must not terms
                    // This is clue that there's no result for this search anyway 
                    return false;
                } else {
                    // Ignore duplicates                    
                }
                duplication = true;
                break;
            }
        }
        if (!duplication) {
            terms.add(term);
        } 
        return true;
    }

    /**
     * Each pass may handle a bracket group and then, in the same pass, the char it stopped on,
     * which is how the group's ']' gets skipped. 'OR ' and 'AND ' count only in uppercase and
     * before a space. AND is just skipped, since terms are required by default.
     */
    private List<QueryTerm> parseQuery() {
        while (!afterEnd()) {
            if (ch == '[') {
                QueryTerm.Target targetBackup = actualTarget;
                LinkedList<QueryTerm> orTerms = parseBrackets();
                if (orTerms != null) {
                    // A one-term group is unwrapped and checked by addTerm like a plain word.
                    // Larger groups are built with whatever target was in effect at the group's
                    // end, before it is reset below.
                    if (orTerms.size() == 1) {
                        if (!addTerm(orTerms.removeFirst())) {
                            return null;
                        }
                    } else {                    
                        terms.add(termFactory.term(orTerms, actualTarget));
                    }
                }
                // Keeps a prefix used inside the brackets from changing the target of later words.
                actualTarget = targetBackup;
            }
                        
            if (ch == 'O' && pos + 2 < sb.length() && sb.charAt(pos + 1) == 'R' && sb.charAt(pos + 2) == ' ') {
                setPos(pos + 3);
                // OR with no earlier term is dropped. Otherwise, if the last term has a termGroup,
                // the next term is appended to it; if not, the last term is replaced by a new
                // group of the two. Neither path goes through addTerm.
                if (!terms.isEmpty()) {
                    QueryTerm nextTerm = parseTerm();
                    if (nextTerm != null) {
                        QueryTerm term = terms.getLast();
                        if (term.termGroup != null) {
                            // the last term is already an OR group - extend it
                            term.termGroup.add(nextTerm);
                        } else {
                            // replace the last term with an OR group of it and the next term
                            terms.removeLast();
                            List<QueryTerm> orTerms = new LinkedList<QueryTerm>();
                            orTerms.add(term);
                            orTerms.add(nextTerm);                            
                            terms.add(termFactory.term(orTerms, actualTarget));
                        }
                    }
                }
            } else if (ch == 'A' && pos + 3 < sb.length() && sb.charAt(pos + 1) == 'N' && sb.charAt(pos + 2) == 'D' && sb.charAt(pos + 3) == ' ') {
                setPos(pos + 4);
            } else if (ch == ' ' || ch == ']') {
                next();
            } else {
                QueryTerm term = parseTerm();
                if (term != null) {
                    if (!addTerm(term)) {
                        // Need to stop further processing because of must/must not conflict
                        return null;
                    }                    
                }
            }            
        }        
        return terms;
    }

    /**
     * Maps both a must/must-not conflict and an empty result to null, so callers never receive an
     * empty list.
     */
    public static List<QueryTerm> parse(String term, QueryTerm.Factory factory) {
        List<QueryTerm> terms = new QueryParser(term, factory).parseQuery();
        if (terms == null || terms.isEmpty()) {
            return null;
        } else {
            return terms;
        }
    }

    /**
     * One-char string holding ZERO, used with indexOf to find blanked positions.
     */
    private static final String ZERO_STRING = new String(new char[] { (char)0 });

    // Marks e-mail addresses and words joined by removed characters with PART_BOUNDARY
    // and replaces characters not used in queries with spaces
    public static void filterNonQueryChars(StringBuilder sb) {
        // An apostrophe is judged by the char after it: before an allowed query char, as in don't,
        // it stays. Before a space, punctuation or another apostrophe, both chars are blanked.
        boolean wasApostrophe = false;
        // A PART_BOUNDARY typed by the user is treated like any other removed character.
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == PART_BOUNDARY) {
                sb.setCharAt(i, ZERO);
            }
        }
        // Wraps each span reported by StringFilters.findEmailAddress in markers. The end marker
        // goes in first, so the start index is still valid, and offset then skips the span plus
        // its two inserted markers.
        UnitedString unitedBuffer = UnitedStringAdapter.get(sb);
        int offset = 0;
        int[] mailPositions;        
        while ((mailPositions = StringFilters.findEmailAddress(unitedBuffer, offset)) != null) {
            sb.insert(mailPositions[1], PART_BOUNDARY);
            sb.insert(mailPositions[0], PART_BOUNDARY);
            offset = mailPositions[1] + 2;
        }

        // Between two markers nothing is changed; every other char is kept, blanked to ZERO, or
        // left as a space.
        boolean skipMode = false;
        
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            if (ch == PART_BOUNDARY) {
                skipMode = !skipMode;
            } else if (skipMode) {
                // do nothing - no additional processing is required
            } else if (Character.isLetterOrDigit(ch) || ch == '"' || ch == '[' || 
                       ch == ']'|| ch == '-' || ch == '@' || ch == ':' || 
                       ch == '=' || ch == '>' || ch == '<' || ch == '~') {
                
                // A colon stays only after a letter or digit, where it can end a prefix, or at
                // position 0.
                if (ch == ':' && i > 0 && !Character.isLetterOrDigit(sb.charAt(i - 1))) {
                    sb.setCharAt(i, ZERO);
                } 
                // A '-' stays only at the start or after a space, ZERO, '[' or ':', where it can
                // mean negation. Inside a word it is blanked, so the pass below joins the two
                // halves.
                if (ch == '-' && i > 0 && sb.charAt(i - 1) != ' ' &&
                    sb.charAt(i - 1) != ZERO && sb.charAt(i - 1) != '[' && sb.charAt(i - 1) != ':') {
                    
                    sb.setCharAt(i, ZERO);
                   
                }
                wasApostrophe = false;
            } else {
                if (wasApostrophe) {
                    sb.setCharAt(i - 1, ZERO);
                    sb.setCharAt(i, ZERO);

                    wasApostrophe = false;
                } else if (ch == '\'') {
                    wasApostrophe = true;                   
                } else if (ch != ' ') {
                    sb.setCharAt(i, ZERO);
                }
            }
        }
        // A trailing apostrophe has no following char to justify it, so it is blanked.
        if (wasApostrophe) {
            sb.setCharAt(sb.length() - 1, ZERO);
        }
        
        int pos;
        // Each pass turns exactly one ZERO into a space, so the loop ends. When the ZERO sits
        // between two runs of letters, digits or apostrophes, the joined run is also wrapped in
        // markers. For example, 'e-mail' becomes e, ZERO, mail and then '$e mail$', which
        // parseTerm reads as the term 'e mail'.
        while ((pos = sb.indexOf(ZERO_STRING)) != -1) {
            int start = pos - 1;
            while (start >= 0 && (Character.isLetterOrDigit(sb.charAt(start)) ||
                                  sb.charAt(start) == '\'')) {
                start--;
            }
            start++; // points to first letter/digit/apostrophe
            // start equals pos when no word char precedes the ZERO, for example at position 0 or
            // after a space or marker; then it only becomes a space.
            if (start < pos) {
                int end = pos + 1;
                while (end < sb.length() && (Character.isLetterOrDigit(sb.charAt(end)) ||
                                             sb.charAt(end) == '\'')) {
                    end++;
                }
                // if end == pos + 1 then just this one character is accepted
                if (end > pos + 1) {
                    sb.setCharAt(pos, ' ');
                    // Inserting at start shifts the text right by one, so the closing marker goes
                    // at end + 1. A run already wrapped ends in a marker, which stops the next
                    // scan, so 'a-b-c' yields '$a b$ c'.
                    sb.insert(start, PART_BOUNDARY);
                    sb.insert(end + 1, PART_BOUNDARY);
                } else {
                   sb.setCharAt(pos, ' ');
                }
            } else {
                sb.setCharAt(pos, ' ');                
            }
        }
    }

}
