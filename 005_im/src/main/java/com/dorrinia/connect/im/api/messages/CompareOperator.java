package com.dorrinia.connect.im.api.messages;

public enum CompareOperator
{
  // Equal to
  Eq,
  // Not equal to
  NotEq,
  // Less then
  LessThan,
  // Greater then
  GreaterThan,
  // Less then or equal to
  LessEq,
  // Greater then or equal to
  GreaterEq,
  // Case insensitive char wildcard comparison using underscore (_) to represent a single character
  // and percent sign (%) to represent zero or more characters
  Like;
}
