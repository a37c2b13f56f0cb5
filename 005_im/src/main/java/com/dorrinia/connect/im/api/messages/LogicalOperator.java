package com.dorrinia.connect.im.api.messages;

public enum LogicalOperator
{
  // Or relation between conditions
  Or,
  // And relation between conditions
  And;
}
