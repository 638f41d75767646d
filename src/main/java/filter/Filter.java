/*
 * Holds a filter's preview size, program and drawable, and copies itself with only the size
 * carried over.
 */
package filter;

import drawable.FilterDrawable;

import logging.TaggedLogger;

import program.FilterProgram;

import size.PreviewSize;

public final class Filter implements Copyable {

  public static final TaggedLogger LOGGER = new TaggedLogger(Filter.class.getSimpleName());

  public PreviewSize filterParams;

  public FilterProgram sourceFilter = null;

  public FilterDrawable filterState = null;

  // Creates a fresh instance through the public no-arguments constructor and carries the size over.
  public final Filter copy() {
    Filter other;
    try {
      // No constructor is declared, so the implicit public one is used; the copy's program and
      // drawable stay null.
      other = Filter.class.newInstance();
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Filters should have a public no-arguments constructor.", e);
    } catch (InstantiationException e) {
      throw new RuntimeException("Filters should have a public no-arguments constructor.", e);
    }
    if (filterParams != null) {
      // A new PreviewSize is built, so the two filters never share a size object; for example,
      // 1280x720 gives a separate 1280x720.
      other.filterParams = new PreviewSize(filterParams.width, filterParams.height);
    }
    return other;
  }
}
