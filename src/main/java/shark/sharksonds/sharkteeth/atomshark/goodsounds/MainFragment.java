/*
 * Builds a three-column grid of fifteen animals and opens a detail screen for the tapped one.
 * onCreateView fills three static lists of resource ids, zips their first fifteen entries into
 * Animal objects and gives them to a RecyclerViewAdapter. The click listener finds the tapped
 * Animal by its grid position and puts it in a Bundle. It then adds a DetailedView on top of the
 * container with a back-stack entry, so Back returns here.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    private static final String TAG = "MainFragment";
    /**
     * These are parallel lists: entry i of each of the three belongs to the same animal, so the
     * three set methods must add in the same order.
     */
    public static ArrayList<Integer> smallimages = new ArrayList<>();
    public static ArrayList<Integer> bigimages = new ArrayList<>();
    public static ArrayList<Integer> sounds = new ArrayList<>();

    public MainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_main, container, false);
        final RecyclerView mainGrid = v.findViewById(R.id.mainGrid);


        final ArrayList<Animal> items = new ArrayList<>();

        // Each call appends fifteen more ids to the static lists, which keep their earlier
        // entries; the loop below reads only indexes 0 to 14, so the grid shows the first fill.
        setSmallImages();
        setBigimages();
        setAnimalSounds();


        // Each list needs at least fifteen entries, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 15; i++) {
            items.add(new Animal(smallimages.get(i), bigimages.get(i), sounds.get(i)));
        }



        // Three columns: fifteen items lay out as five rows.
        mainGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mainGrid.setItemAnimator(new DefaultItemAnimator());

        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(items, R.layout.maingrid_item);

        mAdapter.setClickListener(new RecyclerViewAdapter.OnRecyclerClickListener() {


            @Override
            public void onRecyclerItemClicked(View v) {
                int loc[] = {0,0};
                // Fills loc with the view's on-screen x and y.
                v.getLocationOnScreen(loc);
                Bundle bundle = new Bundle();
                // getChildPosition gives the tapped view's adapter position, which is used as an
                // index into items, the list the adapter was built from.
                bundle.putInt("img", items.get(mainGrid.getChildPosition(v)).getBigImgUri());
                bundle.putIntArray("touchLoc", loc);
                bundle.putSerializable("animal", items.get(mainGrid.getChildPosition(v)));
                Fragment frag = new DetailedView();
                frag.setArguments(bundle);
                // Using add rather than replace keeps this fragment under the detail view, and
                // addToBackStack lets Back, or a tap in DetailedView, remove it again.
                getActivity().getFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .add(R.id.container, frag, "detailed")
                        .commit();
            }
        });


        mainGrid.setAdapter(mAdapter);





        // The listener removes itself, so it runs only on the first layout change; the block runs
        // only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);

                }
            });
        }



        return v;
    }

    /**
     * The letter order here matches setBigimages and setAnimalSounds, so index 8 pairs drawable
     * j1, drawable j2 and raw j1.
     */
    public static void setSmallImages() {
        smallimages.add(R.drawable.a1);
        smallimages.add(R.drawable.b1);
        smallimages.add(R.drawable.c1);
        smallimages.add(R.drawable.d1);
        smallimages.add(R.drawable.e1);
        smallimages.add(R.drawable.f1);
        smallimages.add(R.drawable.g1);
        smallimages.add(R.drawable.h1);
        smallimages.add(R.drawable.j1);
        smallimages.add(R.drawable.k1);
        smallimages.add(R.drawable.l1);
        smallimages.add(R.drawable.m1);
        smallimages.add(R.drawable.n1);
        smallimages.add(R.drawable.o1);
        smallimages.add(R.drawable.r1);

    }

    public static void setBigimages() {
        bigimages.add(R.drawable.a2);
        bigimages.add(R.drawable.b2);
        bigimages.add(R.drawable.c2);
        bigimages.add(R.drawable.d2);
        bigimages.add(R.drawable.e2);
        bigimages.add(R.drawable.f2);
        bigimages.add(R.drawable.g2);
        bigimages.add(R.drawable.h2);
        bigimages.add(R.drawable.j2);
        bigimages.add(R.drawable.k2);
        bigimages.add(R.drawable.l2);
        bigimages.add(R.drawable.m2);
        bigimages.add(R.drawable.n2);
        bigimages.add(R.drawable.o2);
        bigimages.add(R.drawable.r2);
    }

    public static void setAnimalSounds() {
        sounds.add(R.raw.a1);
        sounds.add(R.raw.b1);
        sounds.add(R.raw.c1);
        sounds.add(R.raw.d1);
        sounds.add(R.raw.e1);
        sounds.add(R.raw.f1);
        sounds.add(R.raw.g1);
        sounds.add(R.raw.h1);
        sounds.add(R.raw.j1);
        sounds.add(R.raw.k1);
        sounds.add(R.raw.l1);
        sounds.add(R.raw.m1);
        sounds.add(R.raw.n1);
        sounds.add(R.raw.o1);
        sounds.add(R.raw.r1);
    }



}
