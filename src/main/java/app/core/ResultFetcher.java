/*
 * Abstract loader whose subclasses turn one image input into a result list.
 */
package app.core;

import java.util.List;

public abstract class ResultFetcher extends base.AbstractLoader {

    public ResultFetcher() {
        super(2);
    }

    public abstract List loadItems(input.ImageInput image) throws exceptions.ProcessingException;
}
