/*
 * Models one term of a parsed full-text query, which is a text term, a numeric comparison or range
 * term, or a group of nested terms, each aimed at a Target field. The constructors are private, so
 * code outside this class builds terms through the nested Factory, which may lowercase the text
 * for case-insensitive stores. Target resolves literal keys such as "from", "in" or "is:…" to
 * fields and records whether each can be ordered by, aliases another, or needs special handling.
 * toString renders a term back into query syntax.
 */
package com.dorrinia.kms.fulltext.query;

import com.dorrinia.kms.fulltext.StoreFeatures;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class QueryTerm {

	public static final String FLAG_PREFIX_HAS_COLON = "has:";
	public static final String FLAG_PREFIX_IS_COLON = "is:";
	

	public static enum Target {
		All("all", false),
		Body("body", false),
		Subject("subject", true),
		From("from", true),
		To("to", true),
		Cc("cc", true),
		Bcc("bcc", true),
		Recipients("recipients", false),
		Sender("sender", From),
		Recipient("recipient", To),
		Filename("filename", false),
		// 可以按照date排序
		Date("date", false, true),
		Size("size", false, true),
		Flags("flags", false, false), 	// value of actual target for such terms is not known here, additional
										// inicialization is needed, function getTargetFor can return it for terms like is:'flag' 
										// or has:'flag'
		FolderId("in", true, false, true),		// <-- special term (name is not actual fulltext target)
		;
		
		public final String key;
		public final boolean mayChangeActualQueryTarget;
		public final Target mappedTo;
		//可以排序
		public final boolean canOrderBy;
		
		public final boolean specialTerm;

		/**
		 * The second argument is canOrderBy, not the change flag, so Subject, From, To, Cc and Bcc
		 * become orderable. Every constant built here keeps mayChangeActualQueryTarget true.
		 */
		Target(String key, boolean canOrderBy) {
			this.key = key;
			this.mayChangeActualQueryTarget = true;
			this.mappedTo = null;
			//可以排序
			this.canOrderBy = canOrderBy;
			
			specialTerm = false;
		}

		Target(String key, boolean mayChangeActualQueryTarget, boolean canOrderBy) {
			this.key = key;
			this.mayChangeActualQueryTarget = mayChangeActualQueryTarget;
			this.mappedTo = null;
			//可以排序
			this.canOrderBy = canOrderBy;
			
			specialTerm = false;
		}
		
		/**
		 * Alias constants such as Sender → From are never orderable and keep
		 * mayChangeActualQueryTarget true.
		 */
		Target(String key, Target mappedTo) {
			this.key = key;
			this.mayChangeActualQueryTarget = true;
			this.mappedTo = mappedTo;
			
			//可以排序
			this.canOrderBy = false;
			
			specialTerm = false;
		}

		Target(String key, boolean mayChangeActualQueryTarget, boolean canOrderBy, boolean specialTerm) {
			this.key = key;
			this.mayChangeActualQueryTarget = mayChangeActualQueryTarget;
			this.mappedTo = null;
			//可以排序
			this.canOrderBy = canOrderBy;
			
			this.specialTerm = specialTerm;
		}

		/**
		 * An exact key match is tried first, so "in" resolves to FolderId before any prefix test.
		 * Only then do "has:…" and "is:…" literals fall through to Flags. Any other literal yields
		 * null, which callers must handle.
		 */
		public static Target getTargetFor(String termLiteralValue) {
			for (Target queryTarget : Target.values())	{
				if (queryTarget.key.equals(termLiteralValue)) {
					return queryTarget;
				}
			}
			if (termLiteralValue.startsWith(FLAG_PREFIX_HAS_COLON) || termLiteralValue.startsWith(FLAG_PREFIX_IS_COLON)) {
				return Flags;
			}
			return null;
		}
	}
	
	public enum NumericOperator {
		GreaterThan(">"),
		GreaterOrEqualsThan(">="),
		LessThan("<"),
		LessOrEqualsThan("<="),
		Equals("="),
		About("~"),
		/**
		 * toString writes the token "(in)" in front of the bounds, for example "(in)10-20".
		 */
		Range("(in)");
		
		private String toStrValue;
		
		private NumericOperator(String toStrValue) {
			this.toStrValue = toStrValue;
		}
		
		public String toString() {
			return toStrValue;
		}
	}
	
	public enum Type {
		TextTerm, NumberTerm, GroupOfTerms
	}

	public static class Factory {

		/**
		 * FolderId is the only target whose text is lowercased.
		 */
		private static final Set<Target> SENSITIVE_TARGETS = EnumSet.of(Target.FolderId);
		
		private final StoreFeatures features;

		public Factory(StoreFeatures features) {
			this.features = features;
		}

		public QueryTerm term(String term, Target target, boolean must, boolean startWith) {
			String t = applyCase(term, target);
			return new QueryTerm(t, target, must, startWith);
		}
		
		public QueryTerm term(Long rangeFirst, Long rangeSecond, Target target, NumericOperator numericOperator) {
			// checking for the matching Target is responsibility of caller  
			return new QueryTerm(rangeFirst, rangeSecond, target, numericOperator);
		}
		
		public QueryTerm term(List<QueryTerm> termGroup, Target target) {
			return new QueryTerm(termGroup, target);
		}
		
		/**
		 * The text is lowercased only when all three conditions hold. For example, "Inbox" with
		 * FolderId on an INSENSITIVE store becomes "inbox". The same text with Subject, or on a
		 * sensitive store, is returned unchanged.
		 */
		public String applyCase(String term, Target target) {
			if ((features.sensitivity() == StoreFeatures.CASE.INSENSITIVE) 
					&& SENSITIVE_TARGETS.contains(target) && term != null) {
				return term.toLowerCase();
			}
			return term;
		}
	}

	protected String term;
	public final Target target;
	protected boolean must;
	/**
	 * Group terms skip the text constructor, so they keep this default of true and leave must
	 * false.
	 */
	private boolean startWith = true;
	
	private NumericOperator numericOperator;
	private Long rangeFirst;
	private Long rangeSecond;
	private Type type;
	
	protected List<QueryTerm> termGroup;
	
	private QueryTerm(String term, Target target, boolean must, boolean startWith) {
		this.term = term;
		this.target = target;
		this.must = must;
		this.startWith = startWith;
		this.termGroup = null;
		type = Type.TextTerm;
	}
	
	/**
	 * This constructor chains to the text constructor, giving term null, must true and startWith
	 * false, and then switches the type to NumberTerm.
	 */
	private QueryTerm(Long rangeFirst, Long rangeSecond, Target target, NumericOperator numericOperator) {
		this(null, target, true, false);
		this.numericOperator = numericOperator;
		this.rangeFirst = rangeFirst;
		this.rangeSecond = rangeSecond;
		type = Type.NumberTerm;
	}

	private QueryTerm(List<QueryTerm> termGroup, Target target) {
		this.term = null;
		this.termGroup = termGroup;
		this.target = target;
		type = Type.GroupOfTerms;
	}
	
	public Type getType() {
		return type;
	}

	public String getTerm() {
		return term;
	}

	public boolean isMust() {
		return must;
	}

	public boolean isStartWith() {
		return startWith;
	}

	public List<QueryTerm> getTermGroup() {
		return termGroup;
	}

	public Long getRangeFirst() {
		return rangeFirst;
	}

	public Long getRangeSecond() {
		return rangeSecond;
	}

	@Override
	public String toString() {
		switch (type) {
		case NumberTerm:
			StringBuilder sb = new StringBuilder();
			if (!must) {
				sb.append("-");
			}
			// The All target prints no key prefix. This applies in all three branches.
			if (target != Target.All) {
				sb.append(target.key).append(":");
			}
			sb.append(numericOperator.toString());
			// With GreaterThan and 100 on Size this gives "size:>100". Equals drops the second
			// bound, and a missing first bound prints only the second bound.
			if (rangeFirst != null) {
				sb.append(rangeFirst);
				if ((rangeSecond != null) && (numericOperator != NumericOperator.Equals)) {
					sb.append("-").append(rangeSecond);
				}
			} else {
				sb.append(rangeSecond);
			}
			return sb.toString();

		case GroupOfTerms:
			// The list's own toString supplies the brackets, for example "from:[from:+a*,
			// from:-b]".
			return ((target != Target.All) ? (target.key + ":") : "") + termGroup;
			
		case TextTerm:
		default:
			// With target From, must true, term "bob" and startWith true this gives "from:+bob*".
			// A term that is not required gets "-" and no prefix flag drops the trailing "*".
			return ((target != Target.All) ? (target.key + ":") : "") + (must ? "+" : "-") + term
					+ (startWith ? "*" : "");
		}
	}
}
