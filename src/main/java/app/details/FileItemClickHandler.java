/*
 * Position callback for FileListAdapter rows: it takes the clicked position, looks up the ModFile
 * at that index in the adapter's items list and passes it to onItemClick.
 */
package app.details;

import c4.g_2;

import m4.l;

import n4.e_2;

public final class FileItemClickHandler extends e_2 implements l {
    public final FileListAdapter adapter;

    public FileItemClickHandler(FileListAdapter fileListAdapter) {
        super(1);
        this.adapter = fileListAdapter;
    }

    @Override
    public Object o(Object obj) {
        int intValue = ((Number) obj).intValue();
        FileListAdapter fileListAdapter = this.adapter;
        fileListAdapter.onItemClick.o(fileListAdapter.items.get(intValue));
        return g_2.a;
    }
}
