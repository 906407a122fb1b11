/*
 * Sort choices: name, size or date, each ascending or descending.
 */
package com.zenvevia.restore.model;

public enum SortOrder{
    NAME_ASC,
    NAME_DSC,
    SIZE_ASC,
    SIZE_DSC,
    DATE_ASC,
    DATE_DSC
}
