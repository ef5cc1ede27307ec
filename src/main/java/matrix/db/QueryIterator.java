/*
 * Pages through query results held on the server. A constructor allocates a server-side iterator,
 * starts it with the query and select list, and buffers the first page. next() hands out buffered
 * objects and fetches the following page as soon as the current one is used up. Each instance
 * registers itself with its Context, and next() refuses to run once the context no longer finds
 * it. close() frees the server iterator, unregisters it, and commits only a transaction this
 * iterator started. drainPage() and nextPage() give whole-page access in place of per-object
 * next().
 */
package matrix.db;

import com.matrixone.jdl.bosQueryIterator;
import com.matrixone.jdl.bosQuerySt;
import com.matrixone.jdl.bosSelectObjectsDataSt;

import java.util.Iterator;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * An iterator used for a query.
 *
 */
public final class QueryIterator implements Iterable<BusinessObjectWithSelect>, AutoCloseable {

    Context _context;
    bosQueryIterator _itr;
    BusinessObjectWithSelectList _buf;
    /**
     * _pos indexes the next object to hand out from _buf; the pair _pos == 1 with an empty _buf is
     * the drained state that drainPage() sets and nextPage() requires.
     */
    int _pos;
    /**
     * True only when the caller began the transaction on this iterator's behalf, so close()
     * commits only in that case.
     */
    private boolean _startedTran = false;

    QueryIterator(boolean startedTran, Context context, bosQuerySt q,
            StringList aSelectList, short type) throws Exception {

        _startedTran = startedTran;
        _context = context;
        // Registration lets next() detect, through findIterator, that the context no longer holds
        // this iterator.
        _context.registerIterator(this);
        _itr = _context.getInterface().allocQueryIterator(_context.getSession(),
                type);
       bosSelectObjectsDataSt result;
        // This variant sends no good columns, only an empty array.
        String[] goodColumns =new String[0];
        try {
            result = _itr.start(q, WideString.stringToWide(aSelectList),goodColumns);

            context.addClientTasks(new ClientTaskList(result.tasks));
        } catch (Exception ex) {
            // Closing on failure frees the allocated server iterator, and commits a transaction
            // started for it, before the exception propagates.
            this.close();
             throw ex;
        }
        _buf = new BusinessObjectWithSelectList(result.objects);

        _pos = 0;
    }

    QueryIterator(boolean startedTran, Context context, bosQuerySt q,
            StringList aSelectList, short type, StringList goodColumns)
            throws Exception {


        _startedTran = startedTran;
        _context = context;
        _context.registerIterator(this);
        _itr = _context.getInterface().allocQueryIterator(_context.getSession(),
                type);
       bosSelectObjectsDataSt result;
        try {
            result = _itr.start(q, WideString.stringToWide(aSelectList),
                    (goodColumns == null ? new String[0] : WideString.stringToWide(goodColumns)));

            context.addClientTasks(new ClientTaskList(result.tasks));
        } catch (Exception ex) {
            this.close();
            throw ex;
        }
        _buf = new BusinessObjectWithSelectList(result.objects);

        _pos = 0;
    }

    /**
     * Returns true if this QueryIterator is not exhausted.
     */
    public boolean hasNext() {
        return (_pos < _buf.size());
    }

    /**
     * Returns the next object in this QueryIterator, or null if exhausted.
     */
    public BusinessObjectWithSelect next() throws MatrixException {
        if (!_context.findIterator(this)) {
            throw new RuntimeException("QueryIterator invalid - transaction was committed/aborted");
        }

        BusinessObjectWithSelect current = null;
        if (_pos < _buf.size()) {
            current = _buf.get(_pos++);

            // Once the last buffered object is taken, the next page is loaded at once, so
            // hasNext() stays accurate across page boundaries. For a page of 3, the third next()
            // call triggers the fetch, and an empty fetched page ends iteration.
            if (_pos >= _buf.size()) {
              try {
                bosSelectObjectsDataSt page = _itr.next();
                _context.addClientTasks(new ClientTaskList(page.tasks));

                _buf = new BusinessObjectWithSelectList(page.objects);
                _pos = 0;
              }
              catch (Exception ex)
              {
                // Server errors while prefetching surface as unchecked exceptions.
                throw new RuntimeException(ex.toString());
              }
            }
        }
        return current;
    }

    /**
     * Closes this QueryIterator.
     *
     * Frees the server side iterator and, if this iterator started the
     * transaction, commits it.
     */
    @Override
    public void close() {
        if (_itr != null) {
            try {
                _context.getSession().freeQueryIterator(_itr);
                // Unregistration is skipped when freeing fails, and errors from either call are
                // ignored so close() still reaches the commit step.
                _context.unregisterIterator(this);
            } catch (Exception ex) {
            }

            try {
                if (_startedTran && _context.isTransactionActive()) {
                    _context.commit();
                }
            } catch (MatrixException ex) {
                ex.printStackTrace();
            }
        }
        // Clearing _itr makes a second close(), including the one from finalize(), do nothing.
        _itr = null;
        _context = null;
    }

    @Override
    protected void finalize() throws Throwable {
        close();
    }

    /**
     * Drains all remaining elements from the page of this QueryIterator.
     * After calling this method, hasNext() will return false and
     * nextPage can be called to obtain the next page.
     */
    public  BusinessObjectWithSelectList drainPage() throws MatrixException
    {
      // Allowed only before any next() on this page (_pos == 0) or when the buffer is empty, such
      // as right after construction or nextPage().
      if (_pos == 0 || _buf.size() == 0) {
        BusinessObjectWithSelectList result = _buf;
        _buf = new BusinessObjectWithSelectList();
        _pos = 1; // marks the page as drained for nextPage
        return result;
      }
      throw new MatrixException("drainPage only allowed at start of page");
    }

    /**
     * Fetches the next page of this QueryIterator, assumes the page
     * has already been drained.
     */
    public void nextPage() throws MatrixException
    {
      // After drainPage() on a fresh page, _pos is 1 and the buffer is empty, so this check
      // passes. A second nextPage() in a row fails, because the fetch resets _pos to 0.
      if (_pos == 1 && _buf.size() == 0) { // can only get the next page if the current page is drained
        try {
          bosSelectObjectsDataSt page = _itr.next();
          _context.addClientTasks(new ClientTaskList(page.tasks));
          _buf = new BusinessObjectWithSelectList(page.objects);
          _pos = 0;
        }
        catch (Exception ex)
        {
          throw new MatrixException(ex.toString());
        }
      } else {
        throw new MatrixException("nextPage only allowed on a drained QueryIterator");
      }
    }

    @Override
    public Iterator<BusinessObjectWithSelect> iterator() {
        return new Iterator<BusinessObjectWithSelect>() {
            @Override
            public boolean hasNext() {
                return QueryIterator.this.hasNext();
            }

            @Override
            public BusinessObjectWithSelect next() {
                try {
                    return QueryIterator.this.next();
                } catch (MatrixException e) {
                    // Iterator.next() cannot declare checked exceptions, so MatrixException is
                    // rethrown unchecked with its message.
                    throw new RuntimeException(e.getMessage());
                }
            }
        };
    }
}
