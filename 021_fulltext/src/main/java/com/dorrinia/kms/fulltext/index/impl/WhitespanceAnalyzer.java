/*
 * Splits text into tokens on whitespace and lowercases each token, in the same way for every field
 * name.
 */
package com.dorrinia.kms.fulltext.index.impl;

import java.io.IOException;
import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.WhitespaceTokenizer;

public final class WhitespanceAnalyzer extends Analyzer {

   /**
    * The maximum token length.
    */
   public static final int MAX_TOKEN_LENGTH = 255;

   @Override
   @SuppressWarnings("deprecation")       
   public TokenStream tokenStream(final String fieldName, final Reader reader) {
      // No stop words or stemming are applied: "Foo-Bar BAZ" yields "foo-bar" and "baz".
      return new LowerCaseFilter(new WhitespaceTokenizer(reader));
   }

   /**
    * Same as the above.
    */
   @Override
   public TokenStream reusableTokenStream(final String fieldName, final Reader reader)
         throws IOException {
      // Builds a new token stream on every call instead of reusing an earlier one.
      return tokenStream(fieldName, reader);
   }

}
