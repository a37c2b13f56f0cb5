/*
 * Turns an email message into a Lucene document for full-text search, and turns a search string
 * plus an order-by list into a Lucene query and sort. The constructor normalises each text field
 * once through toValue, which spaces out CJK and Thai characters, runs the shared index filter,
 * appends accent-free variants and appends the email addresses and domains found in the text;
 * getDocument then adds only the non-null fields. SQuery parses the search string with QueryParser
 * and maps each QueryTerm onto BooleanQuery clauses over the same field names. It lower-cases,
 * filters and CJK-spaces terms the same way so they meet the indexed tokens, and rewrites flag
 * keywords through synonym and negation tables before matching or sorting.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.index.api.IndexItem;
import com.dorrinia.kms.fulltext.index.api.SearchQuery;
import com.dorrinia.kms.fulltext.query.QueryParser;
import com.dorrinia.kms.fulltext.query.QueryTerm;
import com.dorrinia.kms.fulltext.query.QueryTerm.Target;
import com.dorrinia.kms.fulltext.shared.Is;
import com.dorrinia.kms.fulltext.shared.StringFilters;
import com.dorrinia.kms.fulltext.shared.UnitedString;
import com.dorrinia.kms.fulltext.shared.UnitedStringAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.NumericRangeQuery;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;

public class EmailMessage implements IndexItem, UserIdentity
{
	private static final Logger LOG = Logger.getLogger(EmailMessage.class.getName());

	private final Id id;
	private final FolderGuid folder;
	private final String itemId;
	private final String all;
	private final String sender;
	private final String to;
	private final String cc;
	private final String bcc;
	private final String recipients;
	private final String subject;
	private final String body;
	private final String filenames;
	private final Long date;
	private final Long size;
	private final String flags;
	private String watermark;

	/**
	 * Lucene field name for each query Target; sortField defaults to string sorting, and only Date
	 * and Size sort as longs, matching the NumericField values getDocument writes. FolderId reuses
	 * the shared folder-id field name so indexing and folder restriction use the same field.
	 */
	public enum IndexField
	{
		All("all", Target.All),
		Body("body", Target.Body),
		Subject("subject", Target.Subject),
		Sender("sender", Target.From),
		To("to", Target.To),
		Cc("cc", Target.Cc),
		Bcc("bcc", Target.Bcc),
		Recipients("recipients", Target.Recipients),
		Filenames("filenames", Target.Filename),
		Date("date", Target.Date, SortField.LONG),
		Size("size", Target.Size, SortField.LONG),
		Flags("flags", Target.Flags),
		FolderId(IndexItem.IndexField.FOLDER_ID.fieldName, Target.FolderId);

		public final String fieldName;
		public final Target mappedTarget;
		public final int sortField;

		private IndexField(String fieldName, Target mappedTarget)
		{
			this.fieldName = fieldName;
			this.mappedTarget = mappedTarget;
			this.sortField = SortField.STRING;
		}

		private IndexField(String fieldName, Target mappedTarget, int sortField)
		{
			this.fieldName = fieldName;
			this.mappedTarget = mappedTarget;
			this.sortField = sortField;
		}

		/**
		 * Linear scan returning the first field mapped to the target; a target with no mapped
		 * field falls back to All, so such a query searches the combined text.
		 */
		public static IndexField getFiled(Target target)
		{
			for (IndexField field : values())
			{
				if (field.mappedTarget == target)
				{
					return field;
				}
			}
			return All;
		}

		@Override
		public String toString()
		{
			return this.fieldName;
		}
	}

	public EmailMessage(String domainGuid, String userGuid, FolderGuid folder,
		String message, String sender, String to, String cc, String bcc, String subject,
		String body, String filenames, String date, String size, String flags, String watermark)
	{
		this.id = Id.withGuids(domainGuid, userGuid);
		this.folder = folder;
		this.itemId = message;
		// The combined field is built from the raw arguments, not from the per-field values below,
		// so each text is preprocessed separately for it.
		this.all = toValue(sender, to, cc, bcc, subject, body, filenames);
		this.sender = toValue(sender);
		this.to = toValue(to);
		this.cc = toValue(cc);
		this.bcc = toValue(bcc);
		// Recipients joins the already normalised to, cc and bcc values, each followed by a space;
		// it stays null when all three are null, so getDocument omits the field.
		StringBuilder sbRecipients = new StringBuilder();
		if (this.to != null)
		{
			sbRecipients.append(this.to);
			sbRecipients.append(" ");
		}
		if (this.cc != null)
		{
			sbRecipients.append(this.cc);
			sbRecipients.append(" ");
		}
		if (this.bcc != null)
		{
			sbRecipients.append(this.bcc);
			sbRecipients.append(" ");
		}
		if (sbRecipients.length() > 0)
		{
			this.recipients = sbRecipients.toString();
		}
		else
		{
			this.recipients = null;
		}

		this.subject = toValue(subject);
		this.body = toValue(body);
		this.filenames = toValue(filenames);
		// Date and size are parsed leniently; a missing or non-numeric value becomes null and that
		// numeric field is left out of the document.
		this.date = parseLong(date);
		this.size = parseLong(size);
		// Flags are kept verbatim, without toValue, so flag keywords are indexed as given.
		this.flags = flags;
		this.watermark = watermark;
	}

	/**
	 * Returns null for null, empty or unparsable input, e.g. "12" gives 12 while "12k" gives null;
	 * no exception escapes.
	 */
	private static Long parseLong(String number)
	{
		if ((number == null) || (number.length() == 0))
		{
			return null;
		}
		try
		{
			return Long.parseLong(number);
		}
		catch (NumberFormatException ex)
		{
			return null;
		}
	}

	@Override
	public Id getId()
	{
		return this.id;
	}

	@Override
	public FolderGuid getFolderId()
	{
		return this.folder;
	}

	@Override
	public String getItemId()
	{
		return this.itemId;
	}

	public String getWatermark()
	{
		return watermark;
	}

	public boolean hasNoWatermark()
	{
		return Is.empty(watermark);
	}

	/**
	 * True only when the folder is empty and a watermark is present.
	 */
	public boolean isOnlyWatermarkUpdate()
	{
		return FolderGuid.empty(getFolderId()) && !hasNoWatermark();
	}

	@Override
	public String getIdentifier()
	{
		// Key of the form folderGuid/itemId, e.g. "F1" and "42" give "F1/42"; it is stored
		// untokenised in getDocument and matched exactly through getIdentifierTerm.
		return getFolderId().getGuid() + "/" + this.itemId;
	}

	@Override
	public String getValue()
	{
		return this.all;
	}

	@Override
	public Document getDocument()
	{
		Document document = new Document();
		// The three key fields are stored and not analysed, so they come back with hits and match
		// only as whole exact terms.
		document.add(new Field(IndexItem.IndexField.IDENTIFIER.fieldName,
			getIdentifier(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		document.add(new Field(IndexItem.IndexField.FOLDER_ID.fieldName,
			getFolderId().getGuid(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		document.add(new Field(IndexItem.IndexField.ITEM_ID.fieldName,
			this.itemId, Field.Store.YES, Field.Index.NOT_ANALYZED));
		// Content fields are indexed but not stored; the combined field is always added, while
		// each per-field one below is added only when non-null.
		document.add(new Field(IndexField.All.fieldName, this.all,
			Field.Store.NO, Field.Index.ANALYZED));
		if (this.sender != null)
		{
			document.add(new Field(IndexField.Sender.fieldName, this.sender,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.to != null)
		{
			document.add(new Field(IndexField.To.fieldName, this.to,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.cc != null)
		{
			document.add(new Field(IndexField.Cc.fieldName, this.cc,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.bcc != null)
		{
			document.add(new Field(IndexField.Bcc.fieldName, this.bcc,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.recipients != null)
		{
			document.add(new Field(IndexField.Recipients.fieldName, this.recipients,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.subject != null)
		{
			document.add(new Field(IndexField.Subject.fieldName, this.subject,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.body != null)
		{
			document.add(new Field(IndexField.Body.fieldName, this.body,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.filenames != null)
		{
			document.add(new Field(IndexField.Filenames.fieldName, this.filenames,
				Field.Store.NO, Field.Index.ANALYZED));
		}
		if (this.date != null)
		{
			// Precision step 1 indexes the most trie terms per value, which keeps the
			// NumericRangeQuery clauses built in addQuery cheap at the cost of index size.
			NumericField field = new NumericField(IndexField.Date.fieldName, 1);
			field.setLongValue(this.date);
			document.add(field);
		}
		if (this.size != null)
		{
			NumericField field = new NumericField(IndexField.Size.fieldName, 1);
			field.setLongValue(this.size);
			document.add(field);
		}
		if (this.flags != null)
		{
			document.add(new Field(IndexField.Flags.fieldName, this.flags,
				Field.Store.NO, Field.Index.ANALYZED));
		}

		return document;
	}

	@Override
	public Term getIdentifierTerm()
	{
		return new Term(IndexItem.IndexField.IDENTIFIER.toString(), getIdentifier());
	}

	@Override
	public String toString()
	{
		return "EmailMessage{" + id + ", folder=" + getFolderId() + ", message=" + getItemId() + '}';
	}

	/**
	 * Holds the raw search string and optional order-by list; the Lucene query is rebuilt on each
	 * toQuery call.
	 */
	public static class SQuery implements SearchQuery
	{
		private String term;
		private String orderBy = null;
		/**
		 * Both tables are filled once in the static block and only read afterwards.
		 */
		private final static HashMap<String, String> negativeFlagTrasformations = new HashMap<String, String>();
		private final static HashMap<String, String> substituteFlagTrasformations = new HashMap<String, String>();

		static
		{
			negativeFlagTrasformations.put("is:read", "is:unread");
			negativeFlagTrasformations.put("has:flag", "has:noflag");
			negativeFlagTrasformations.put("is:answered", "is:notanswered");
			negativeFlagTrasformations.put("has:attachment", "has:noattachment");
			negativeFlagTrasformations.put("is:important", "is:notimportant");
			negativeFlagTrasformations.put("is:draft", "is:notdraft");
			negativeFlagTrasformations.put("is:deleted", "is:notdeleted");
			negativeFlagTrasformations.put("is:spam", "is:notspam");

			// Copying first lets the loop add the reverse mappings, e.g. "is:unread" to "is:read",
			// without modifying the map it iterates, which would throw
			// ConcurrentModificationException; afterwards every flag maps to its opposite both
			// ways.
			HashMap<String, String> reverseTransf = new HashMap<String, String>(negativeFlagTrasformations);
			for (Map.Entry<String, String> entry : reverseTransf.entrySet())
			{
				negativeFlagTrasformations.put(entry.getValue(), entry.getKey());
			}

			// Synonyms mapped onto the canonical flag names that the negation table uses; they are
			// applied before negation.
			substituteFlagTrasformations.put("has:attachments", "has:attachment");
			substituteFlagTrasformations.put("has:noattachments", "has:noattachment");
			substituteFlagTrasformations.put("has:highpriority", "is:important");
			substituteFlagTrasformations.put("has:priority", "is:important");
			substituteFlagTrasformations.put("has:nothighpriority", "is:notimportant");
			substituteFlagTrasformations.put("has:notpriority", "is:notimportant");
			substituteFlagTrasformations.put("is:flagged", "has:flag");
			substituteFlagTrasformations.put("is:notflagged", "has:noflag");
			substituteFlagTrasformations.put("is:unanswered", "is:notanswered");
		}

		public SQuery(String term, String orderBy)
		{
			this.term = term;
			this.orderBy = orderBy;
		}

		@Override
		public Sort getSort()
		{
			// No order-by text yields null, meaning no explicit sort.
			if ((orderBy == null) || (orderBy.trim().length() == 0))
			{
				return null;
			}
			// "date desc, subject" splits into "date desc" and "subject"; an entry is reversed
			// only when the text after its first space equals Desc ignoring case, and anything
			// else sorts ascending.
			String[] orderFields = orderBy.split("\\s*,\\s*");
			LinkedList<SortField> fields = new LinkedList<SortField>();
			for (String order : orderFields)
			{
				boolean reverse = false;
				if (order.contains(" "))
				{
					String[] tmp = order.split(" ", 2);
					order = tmp[0];
					if ("Desc".equalsIgnoreCase(tmp[1]))
					{
						reverse = true;
					}
				}
				// Unknown and non-orderable names are logged and skipped rather than failing the
				// whole sort.
				Target target = Target.getTargetFor(order);
				if (target == null)
				{
					LOG.log(Level.SEVERE, "Unknown order by field {0}", order);
				}
				else if (target == Target.Flags)
				{
					// For flag targets the order name itself, after synonym substitution, goes to
					// FlagFieldComparatorSource, which orders on the flags field.
					String transformedTerm = substituteFlagTrasformations.get(order);
					if (transformedTerm != null)
					{
						order = transformedTerm;
					}
					fields.add(new SortField(IndexField.Flags.fieldName, new FlagFieldComparatorSource(order), reverse));
				}
				else if (!target.canOrderBy)
				{
					LOG.log(Level.SEVERE, "Field can not be used for order by {0}", order);
				}
				else
				{
					IndexField field = IndexField.getFiled(target);
					fields.add(new SortField(field.fieldName, field.sortField, reverse));
				}
			}
			// If every entry was skipped, null is returned instead of an empty Sort.
			if (fields.isEmpty())
			{
				return null;
			}

			Sort sort = new Sort();
			sort.setSort(fields.toArray(new SortField[fields.size()]));
			return sort;
		}

		/**
		 * Adds one parsed term to query. With shouldOnly every clause is SHOULD and the term's
		 * negation is ignored; otherwise a positive term is required and a negative one excludes
		 * its matches.
		 */
		private static void addQuery(QueryTerm term, BooleanQuery query, boolean shouldOnly)
		{
			switch (term.getType())
			{
				case NumberTerm:
				{
					// Positive numeric term: an inclusive range with a null bound left open, e.g.
					// 10..20 matches 10 through 20.
					Query termQuery = NumericRangeQuery.newLongRange(IndexField.getFiled(term.target).fieldName,
						term.getRangeFirst(), term.getRangeSecond(), true, true);
					if (shouldOnly)
					{
						query.add(termQuery, BooleanClause.Occur.SHOULD);
					}
					else if (term.isMust())
					{
						query.add(termQuery, BooleanClause.Occur.MUST);
					}
					else
					{
						// Negated range with both bounds: a required sub-query of two optional
						// exclusive half-ranges, so 10..20 matches values below 10 or above 20.
						if ((term.getRangeFirst() != null) && (term.getRangeSecond() != null))
						{
							BooleanQuery subQuery = new BooleanQuery();
							if (term.getRangeFirst() != null)
							{
								subQuery.add(
									NumericRangeQuery.newLongRange(IndexField.getFiled(term.target).fieldName,
										null, term.getRangeFirst(), false, false),
									BooleanClause.Occur.SHOULD);
							}
							if (term.getRangeSecond() != null)
							{
								subQuery.add(
									NumericRangeQuery.newLongRange(IndexField.getFiled(term.target).fieldName,
										term.getRangeSecond(), null, false, false),
									BooleanClause.Occur.SHOULD);
							}
							query.add(subQuery, BooleanClause.Occur.MUST);
						}
						else
						{
							// Negated range with one bound: the single half-range outside it is
							// required, e.g. only a first bound of 10 requires values below 10.
							if (term.getRangeFirst() != null)
							{
								query.add(
									NumericRangeQuery.newLongRange(IndexField.getFiled(term.target).fieldName,
										null, term.getRangeFirst(), false, false),
									BooleanClause.Occur.MUST);
							}
							if (term.getRangeSecond() != null)
							{
								query.add(
									NumericRangeQuery.newLongRange(IndexField.getFiled(term.target).fieldName,
										term.getRangeSecond(), null, false, false),
									BooleanClause.Occur.MUST);
							}
						}
					}
					break;
				}
				case TextTerm:
				{
					String targetField = IndexField.getFiled(term.target).fieldName;
					// Lower-casing, CJK spacing and the final index filter mirror what toValue did
					// at index time, so query words meet indexed tokens.
					String preparedTerm = term.getTerm().toLowerCase();
					boolean must = term.isMust();
					Query textQuery;
					if (containsCJKChar(preparedTerm))
					{
						preparedTerm = preprocessCJKQueryString(preparedTerm);
					}
					// Flag terms take synonyms first; then a negated flag that has an opposite,
					// e.g. a negated is:read, becomes the positive is:unread and is required.
					if (term.target == Target.Flags)
					{
						String transformedTerm = substituteFlagTrasformations.get(preparedTerm);
						if (transformedTerm != null)
						{
							preparedTerm = transformedTerm;
						}
						if (!must)
						{
							transformedTerm = negativeFlagTrasformations.get(preparedTerm);
							if (transformedTerm != null)
							{
								preparedTerm = transformedTerm;
								must = true;
							}
						}
					}
					else if (term.target == Target.FolderId)
					{
						// Folder ids read the original term again, so case is kept and CJK spacing
						// dropped, and '~' becomes '-', e.g. "a~b" gives "a-b".
						preparedTerm = term.getTerm().replace('~', '-');
					}
					else
					{
						StringBuilder termBuilder = new StringBuilder(preparedTerm);
						StringFilters.finalIndexFilter(termBuilder);
						preparedTerm = termBuilder.toString().trim();
					}
					// Any space, including one inserted by CJK spacing, makes a phrase query over
					// the words in order; empty pieces from repeated spaces are skipped.
					if (preparedTerm.indexOf(' ') != -1)
					{
						PhraseQuery phraseQuery = new PhraseQuery();
						textQuery = phraseQuery;

						for (String word : preparedTerm.split(" "))
						{
							if (word.length() > 0)
							{
								phraseQuery.add(new Term(targetField, word));
							}
						}
					}
					else if (term.isStartWith())
					{
						textQuery = new PrefixQuery(new Term(targetField, preparedTerm));
					}
					else
					{
						textQuery = new TermQuery(new Term(targetField, preparedTerm));
					}
					if (shouldOnly)
					{
						query.add(textQuery, BooleanClause.Occur.SHOULD);
					}
					else
					{
						query.add(textQuery, must ? BooleanClause.Occur.MUST
							: BooleanClause.Occur.MUST_NOT);
					}
					break;
				}
				// Group members go into a sub-query as SHOULD clauses, so at least one must match;
				// the group itself is always required, even inside another group.
				case GroupOfTerms:
				{
					BooleanQuery subQuery = new BooleanQuery();
					addQuery(term.getTermGroup(), subQuery, true);
					query.add(subQuery, BooleanClause.Occur.MUST);
					break;
				}
			}
		}

		private static void addQuery(List<QueryTerm> terms, BooleanQuery query, boolean shouldOnly)
		{
			for (QueryTerm term : terms)
			{
				addQuery(term, query, shouldOnly);
			}
		}

		/**
		 * Returns null for an empty search string. A non-empty folder adds a required exact
		 * folder-id clause, and the parsed terms, when the parser returns a list, are wrapped into
		 * one required sub-query, giving folder AND body.
		 */
		@Override
		public Query toQuery(FolderGuid folder, StoreFeatures features)
		{
			if (Is.empty(term))
			{
				return null;
			}

			BooleanQuery result = new BooleanQuery();
			if (!FolderGuid.empty(folder))
			{
				result.add(new TermQuery(new Term(IndexItem.IndexField.FOLDER_ID.fieldName, folder.getGuid())),
					BooleanClause.Occur.MUST);
			}

			if (term != null)
			{
				List<QueryTerm> terms = QueryParser.parse(term, new QueryTerm.Factory(features));
				if (terms != null)
				{
					BooleanQuery bodyQuery = new BooleanQuery();
					addQuery(terms, bodyQuery, false);
					result.add(bodyQuery, BooleanClause.Occur.MUST);
				}
			}

			LOG.log(Level.FINE, "Lucene search query: {0}", result.toString());

			return result;
		}

		@Override
		public String toString()
		{
			return term;
		}
	}

	public static void findSpecs(String text, StringBuilder specs)
	{
		HashSet<String> uniqueCheck = new HashSet<String>();

		int startFrom = 0;
		UnitedString gstr = UnitedStringAdapter.get(text);
		int[] positions;
		while ((positions = StringFilters.findEmailAddress(gstr, startFrom)) != null)
		{
			// Continuing from the end of the last match moves the scan forward through text.
			startFrom = positions[1];
			String mailAddress = text.substring(positions[0], positions[1]).toLowerCase();
			if (!uniqueCheck.contains(mailAddress))
			{
				if (specs.length() > 0)
				{
					specs.append(' ');
				}
				specs.append(mailAddress);
				uniqueCheck.add(mailAddress);

				String domain = text.substring(positions[2] + 1, positions[1]);
				if (!uniqueCheck.contains(domain))
				{
					specs.append(" ");
					specs.append(domain);
					uniqueCheck.add(domain);
				}
			}
		}
	}

	/**
	 * Copies field into sb with spaces around every character in 0x2E80-0xAAFF and 0x0E00-0x0E7F,
	 * so each becomes its own word, e.g. "ab中文" gives "ab 中 文 "; no space is doubled when the
	 * previous output is already one.
	 */
	private static void preprocessField(String field, StringBuilder sb)
	{
		for (int i = 0; i < field.length(); i++)
		{
			char ch = field.charAt(i);
			if (((ch >= 0x2e80) && (ch < 0xab00)) // CJK characters
				|| ((ch >= 3584) && (ch < 3712))) // Thai characters
			{
				if ((i > 0) && (sb.charAt(sb.length() - 1) != ' '))
					sb.append(' ');
				sb.append(ch);
				sb.append(' ');
			}
			else
			{
				sb.append(ch);
			}
		}
	}

	/**
	 * Strips the trailing whitespace preprocessField leaves, so "中文" becomes "中 文" and forms a
	 * two-word phrase; it is only called after containsCJKChar, so sb holds a non-space character
	 * and the loop cannot run past the start.
	 */
	private static String preprocessCJKQueryString(String field)
	{
		StringBuilder sb = new StringBuilder();
		preprocessField(field, sb);
		int pos = sb.length();
		while (Character.isWhitespace(sb.charAt(pos - 1)))
		{
			pos--;
		}
		if (pos != sb.length())
		{
			sb.delete(pos, sb.length());
		}
		return sb.toString();
	}

	private static boolean containsCJKChar(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			if (((ch >= 0x2e80) && (ch < 0xab00)) // CJK characters
				|| ((ch >= 3584) && (ch < 3712))) // Thai characters
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Null stays null so the field is omitted. Otherwise the result is the filtered text, then a
	 * newline and the accent-free words not already in it, then a newline and the addresses and
	 * domains found in the raw field before filtering.
	 */
	protected static String toValue(String field)
	{
		if (field == null)
		{
			return null;
		}

		StringBuilder sb = new StringBuilder(field.length());
		preprocessField(field, sb);

		StringBuilder specs = new StringBuilder();
		findSpecs(field, specs);

		StringFilters.finalIndexFilter(sb);

		// When removeAccents returns null, no accent-free line is appended.
		String withoutaccents = StringFilters.removeAccents(sb.toString());
		if (withoutaccents != null)
		{
			HashSet<String> words = new HashSet<String>();
			words.addAll(Arrays.asList(sb.toString().split("\\s+")));
			sb.append("\n");
			for (String word : withoutaccents.split("\\s+"))
			{
				if (!words.contains(word))
				{
					sb.append(word);
					sb.append(" ");
				}
			}
		}
		if (specs.length() > 0)
		{
			sb.append("\n");
			sb.append(specs);
		}
		return sb.toString();
	}

	/**
	 * Builds the combined value: each non-empty field is preprocessed and ended with a newline
	 * (filenames last, without one), addresses are collected across all fields, and the same
	 * accent and address lines follow as in the single-field version; it never returns null.
	 */
	private static String toValue(String sender, String sendTo, String sendCc, String sendBcc, String subject,
		String body, String filenames)
	{
		StringBuilder sb = new StringBuilder();
		StringBuilder specs = new StringBuilder();
		if (!Is.empty(sender))
		{
			preprocessField(sender, sb);
			sb.append("\n");
			findSpecs(sender, specs);
		}
		if (!Is.empty(sendTo))
		{
			preprocessField(sendTo, sb);
			sb.append("\n");
			findSpecs(sendTo, specs);
		}
		if (!Is.empty(sendCc))
		{
			preprocessField(sendCc, sb);
			sb.append("\n");
			findSpecs(sendCc, specs);
		}
		if (!Is.empty(sendBcc))
		{
			preprocessField(sendBcc, sb);
			sb.append("\n");
			findSpecs(sendBcc, specs);
		}
		if (!Is.empty(subject))
		{
			preprocessField(subject, sb);
			sb.append("\n");
			findSpecs(subject, specs);
		}
		if (!Is.empty(body))
		{
			preprocessField(body, sb);
			sb.append("\n");
			findSpecs(body, specs);
		}
		if (!Is.empty(filenames))
		{
			preprocessField(filenames, sb);
		}

		StringFilters.finalIndexFilter(sb);

		String withoutaccents = StringFilters.removeAccents(sb.toString());
		if (withoutaccents != null)
		{
			HashSet<String> words = new HashSet<String>();
			words.addAll(Arrays.asList(sb.toString().split("\\s+")));
			sb.append("\n");
			for (String word : withoutaccents.split("\\s+"))
			{
				if (!words.contains(word))
				{
					sb.append(word);
					sb.append(" ");
				}
			}
		}
		if (specs.length() > 0)
		{
			sb.append("\n");
			sb.append(specs.toString());
		}
		return sb.toString();
	}
}
